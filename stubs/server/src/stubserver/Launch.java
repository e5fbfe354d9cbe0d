/*
 * Starts StoreServer on a free loopback port, launches LoginActivity under Robolectric against it,
 * and prints the screen as an indented tree of views. The port is picked while the class
 * initializes, and picking it also writes the server's URL into the system property store.baseUrl.
 * The test then lets the main looper run for about two seconds so that the activity's requests can
 * finish. Only then does it walk the decor view and print each visible view that has a resource id
 * or text.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylanex.store.ui.login_register.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/**
 * The start command: runs the store server stand-in on a free local port, points the app at it,
 * launches LoginActivity under Robolectric and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    static final int PORT = freePort();

    static int freePort() {
        // Binding port 0 lets the operating system choose a free port. The socket closes when this
        // block ends, so StoreServer can bind the same port again later.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("store.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @BeforeClass
    public static void pointAppAtServer() {
        System.out.println("Pointing the app at port " + PORT);
    }

    @Test
    public void start() throws Exception {
        StoreServer server = new StoreServer(PORT).start();
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Fifty rounds of idling the main looper, each followed by a 40 ms sleep, give background
        // replies about two seconds to post their results before the screen is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        System.out.println("Store server at " + server.baseUrl() + "; the screen shows:");
        print(activity.getWindow().getDecorView(), "");
        server.stop();
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids above 0x7f000000, the app's own resource range, are looked up by entry name.
        // Any other id prints no id.
        String id = view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither an id nor text is not printed. Its children are still walked at the
        // same indent, so plain wrapper layouts add no depth to the tree.
        boolean shown = !id.isEmpty() || !text.isEmpty();
        if (shown) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
