/* Stand-in for the push SDK's client. There is no push service here: it keeps what it is asked to send, with the token, in order. */
package push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import messages.PushMessage;

public final class PushClient {
    private static PushClient instance;
    public final List<PushMessage> sent = new ArrayList<>();
    public final List<String> tokens = new ArrayList<>();

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void send(PushMessage message, String token) {
        sent.add(message);
        tokens.add(token);
    }
}
