/*
 * Presents the same update notice as UpdateAvailableDialog: centred, not cancelable by the back
 * key, titled with the response's check message, with two fixed body strings and the check options
 * in a list. The OK button is relabelled as the update action. It differs in passing the button to
 * MultiActionClickListener and in skipping the constructor null check on the response, so a null
 * response fails only when onCreate reads it.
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

import app.listeners.MultiActionClickListener;

public final class UpdateDialog extends AlertDialog {
    public final Context context;
    public final UpdateResponse response;

    public UpdateDialog(Context context, UpdateResponse updateResponse) {
        super(context);
        this.context = context;
        response = updateResponse;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window styling comes before inflation, and each getWindow result is null-checked so a
        // missing window skips that step.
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
            // 17 is Gravity.CENTER, so the window is centred on both axes.
            window3.setGravity(17);
        }
        setCancelable(false);
        AlertPopupBinding alertPopupBinding = AlertPopupBinding.inflate(getLayoutInflater());
        // A null response, data or check object throws NullPointerException here, before any
        // content is set.
        String str = response.getData().getCheck().getMessage();
        alertPopupBinding.title.setText(str);
        String string = context.getResources().getString(R.string.new_version_released);
        alertPopupBinding.firstBody.setText(string);
        String string2 = context.getResources().getString(R.string.update_message);
        alertPopupBinding.secondBody.setText(string2);
        RecyclerView version = alertPopupBinding.recycler;
        // Made visible explicitly rather than relying on the layout's own visibility for the list.
        version.setVisibility(View.VISIBLE);
        String string3 = context.getResources().getString(R.string.update);
        AppCompatButton pay = alertPopupBinding.okButton;
        pay.setText(string3);
        OptionsAdapter version2 = new OptionsAdapter();
        LinearLayoutManager version3 = new LinearLayoutManager(context);
        version.setLayoutManager(version3);
        version.setAdapter(version2);
        List<String> list = response.getData().getCheck().getOptions();
        // A null options list throws here; an empty list leaves the list area blank.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "value");
        // On this first submission the differ has no previous list, so it applies the list
        // immediately without a background diff.
        version2.differ.submitList(list);
        pay.setOnClickListener(new MultiActionClickListener(this, 3));
        // The binding root is set as content last, after all views and the button listener are
        // ready.
        setContentView(alertPopupBinding.root);
    }
}
