/*
 * Long-click handler that writes an ImageView's bitmap as a full-quality PNG into the activity's
 * app-specific pictures directory. A toast then reports whether the write succeeded.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.AppUtils;

/**
 * A long press on a ticket picture saves it among the app's pictures.
 */
public final class ImageLongClickListener implements View.OnLongClickListener {
    public final ImagePopupDialog dialog;

    public ImageLongClickListener(ImagePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        Drawable drawable = ((ImageView) view).getDrawable();
        // Returning false for a drawable that is not a bitmap leaves the long press unconsumed, so
        // nothing is written.
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        // The current time in milliseconds names the file, as in ticket_1700000000000.png.
        File file = new File(dialog.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ticket_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream whether the write succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            AppUtils.showToast(dialog.activity, "\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
        } catch (IOException e) {
            AppUtils.showToast(dialog.activity, "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0627\u0645\u062f\u0647");
        }
        return true;
    }
}
