/*
 * Holds a frame-based panel's root, icon, inner container and button; with no inflate method,
 * whoever builds it must pass views already found in the layout.
 */
package binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

public final class ButtonPanelBinding {
    public final FrameLayout root;

    public final AppCompatButton button;
    public final FrameLayout container;
    public final AppCompatImageView icon;

    public ButtonPanelBinding(FrameLayout root, AppCompatImageView icon, FrameLayout container, AppCompatButton button) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.button = button;
    }
}
