/*
 * Presents an update notice in a centred popup that the back key cannot cancel. The title comes
 * from the response's check message, two fixed body strings follow, a list shows the check
 * options, and the OK button is relabelled as the update action. onCreate styles the window first
 * and fills an AlertPopupBinding. It then hands the options to an OptionsAdapter through its
 * differ, wires the button to UpdateClickListener and sets the binding root as content last.
 */
package app.ui;

import binding.AlertPopupBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylanex.store.R;
import com.cylanex.store.models.update.UpdateResponse;

import java.util.List;

import handlers.UpdateClickListener;

public final class UpdateAvailableDialog extends AlertDialog {
    public final Context context;
    public final UpdateResponse response;

    public UpdateAvailableDialog(Context context, UpdateResponse updateResponse) {
        super(context);
        // Only the response is null-checked; the context goes to AlertDialog and is also kept to
        // read string resources.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateResponse, "model");
        this.context = context;
        response = updateResponse;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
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
        AlertPopupBinding alertPopupBinding = AlertPopupBinding.inflate(getLayoutInflater());
        // A null data or check object makes this chain throw NullPointerException before the
        // dialog has any content.
        String str = response.getData().getCheck().getMessage();
        alertPopupBinding.title.setText(str);
        String string = context.getResources().getString(R.string.new_version_released);
        alertPopupBinding.firstBody.setText(string);
        String string2 = context.getResources().getString(R.string.update_message);
        alertPopupBinding.secondBody.setText(string2);
        RecyclerView version = alertPopupBinding.recycler;
        // The list is made visible explicitly rather than relying on the layout's own visibility
        // for it.
        version.setVisibility(View.VISIBLE);
        String string3 = context.getResources().getString(R.string.update);
        AppCompatButton pay = alertPopupBinding.okButton;
        pay.setText(string3);
        OptionsAdapter version2 = new OptionsAdapter();
        LinearLayoutManager version3 = new LinearLayoutManager(context);
        version.setLayoutManager(version3);
        version.setAdapter(version2);
        List<String> list = response.getData().getCheck().getOptions();
        // A null options list throws here, before submitList; an empty list leaves the list area
        // blank.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "value");
        // The adapter is new and has no previous list, so AsyncListDiffer takes this first list
        // right away without running a background diff.
        version2.differ.submitList(list);
        pay.setOnClickListener(new UpdateClickListener(4, this));
        // The binding root becomes the content only after every view and listener is set.
        setContentView(alertPopupBinding.root);
    }
}
