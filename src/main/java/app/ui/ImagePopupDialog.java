/*
 * Displays one remote image in a centred popup with a close button, and the back key cannot cancel
 * it. onCreate inflates simple_popup, checks that the close button and image view exist, and
 * styles the window. It may then ask the activity for storage write permission and loads the image
 * with Glide from the joined base and relative URL. Last it attaches a long-press handler and a
 * close handler. If a view is missing, it throws with the resource name of the first one not
 * found.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.cylanex.store.MainActivity;
import com.cylanex.store.R;

public final class ImagePopupDialog extends AlertDialog {
    public final MainActivity activity;
    public final String imageUrl;
    public final String imagesBaseUrl;

    public ImagePopupDialog(MainActivity mainActivity, String imagesBaseUrl, String imageUrl) {
        super(mainActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesBaseUrl, "imagesBaseUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        activity = mainActivity;
        this.imagesBaseUrl = imagesBaseUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View v = getLayoutInflater().inflate(R.layout.simple_popup, null, false);
        // i records the ID being checked, so the exception at the end names the missing view; it
        // starts as close_pay and moves to imgPopup once the button is found.
        int i = R.id.close_pay;
        AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.close_pay);
        if (appCompatButton != null) {
            i = R.id.imgPopup;
            ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.imgPopup);
            if (shapeableImageView != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) v;
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
                if (attributes != null) {
                    // Each getWindow result is null-checked, and a null window simply skips that
                    // styling step.
                    attributes.windowAnimations = R.style.DialogAnimation;
                }
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(android.R.color.transparent);
                }
                Window window3 = getWindow();
                if (window3 != null) {
                    // 17 is Gravity.CENTER, centring the popup on both axes.
                    window3.setGravity(17);
                }
                setCancelable(false);
                MainActivity mainActivity = activity;
                // Permission is requested only while the activity's pendingPurchase flag is false;
                // with the flag set the popup just shows the image.
                if (!mainActivity.pendingPurchase) {
                    mainActivity.requestStoragePermission("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                // The URL is plain concatenation with no separator added: base "img/" and image
                // "a.png" give "img/a.png", so one of the two parts has to carry the slash.
                // Glide.with(activity) ties the load to the activity's lifecycle.
                com.bumptech.glide.Glide.with(mainActivity).load(imagesBaseUrl + imageUrl).into(shapeableImageView);
                shapeableImageView.setOnLongClickListener(new ImageLongClickListener(this));
                appCompatButton.setOnClickListener(new DispatchingClickListener(6, this));
                // Content is set only after both views are verified and wired, and the return
                // skips the missing-view exception below.
                setContentView(linearLayoutCompat);
                return;
            }
        }
        String resName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
