/*
 * Holds typed references to the views of the alert popup layout, so callers can fill its title,
 * two body texts, list and OK button without looking views up again. The static inflate method
 * builds the layout with no parent and looks up each required child in a fixed order. It then
 * either returns a fully populated binding or throws a NullPointerException naming the first ID it
 * could not find. The constructor only stores what it is given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylanex.store.R;

public final class AlertPopupBinding {
    /**
     * inflate casts the inflated root to this type, so the layout's outermost element must be a
     * LinearLayoutCompat or a ClassCastException results.
     */
    public final LinearLayoutCompat root;

    public final TextView firstBody;
    public final RecyclerView recycler;
    public final TextView secondBody;
    public final TextView title;
    public final AppCompatButton okButton;

    /**
     * Argument order is root, first body, second body, button, recycler, title, which differs from
     * the field declaration order.
     */
    public AlertPopupBinding(LinearLayoutCompat root, TextView firstBody, TextView secondBody, AppCompatButton okButton, 
                      RecyclerView recycler, TextView title) {
        this.root = root;
        this.firstBody = firstBody;
        this.secondBody = secondBody;
        this.okButton = okButton;
        this.recycler = recycler;
        this.title = title;
    }

    public static AlertPopupBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToParent false, so the root gets no layout params
        // from a container and the caller must attach it, for example as a dialog's content.
        View root = inflater.inflate(R.layout.popup_alert, null, false);
        // Lookups run body1, body2, ok, recycler, title, and the nesting means only the first
        // missing view is reported: if both ok and title are absent, the message names ok.
        TextView body1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.body1);
        if (body1 != null) {
            TextView body2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.body2);
            if (body2 != null) {
                AppCompatButton button2 = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ok);
                if (button2 != null) {
                    RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recycler);
                    if (recycler != null) {
                        // The title ID comes from androidx.core's R rather than the app's R, so
                        // the layout must use that shared ID.
                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, androidx.core.R.id.title);
                        if (title != null) {
                            return new AlertPopupBinding((LinearLayoutCompat) root, body1, body2, button2,
                                                  recycler, title);
                        }

                        // getResourceName turns the numeric ID into its readable
                        // package:type/entry name for the message.
                        throw new NullPointerException(
                                "Missing required view with ID: ".concat(root.getResources().getResourceName(androidx.core.R.id.title)));
                    }

                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler)));
                }

                throw new NullPointerException(
                        "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.ok)));
            }

            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.body2)));
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.body1)));
    }
}
