/*
 * Handles a click on one HomeAdapter row by forwarding the item captured at bind time and the
 * currently selected icon id to the adapter's listener. Items with one fixed name, or with an
 * empty name, are gated: they reach the listener only when the "PurchasedFifty" preference is true
 * and the daily free gift is available. Otherwise a dialog is shown instead.
 */
package store.home.ui;

import android.content.Context;
import android.view.View;

import com.cylanex.store.models.home.body.Data;


import app.ui.PrizeNoticeDialog;
import app.ui.FreeGiftUsedDialog;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.PreferenceManager;

public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final Data date;
    public final HomeAdapter adapter;

    public ItemClickListener(Data date, HomeAdapter adapter, int position) {
        this.date = date;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = adapter.context;
        // Free service items need a purchase and an available daily gift
        if (Intrinsics.areEqual(date.getName(), "\u062e\u062f\u0645\u0627\u062a \u0631\u0627\u06cc\u06af\u0627\u0646")
                || Intrinsics.areEqual(date.getName(), "")) {
            // Both conditions are needed. When either fails, FreeGiftUsedDialog appears if the
            // gift is not yet available again, and otherwise PrizeNoticeDialog appears, which
            // covers an available gift without the purchase.
            if (PreferenceManager.getDefaultSharedPreferences(ctx)
                    .getBoolean("PurchasedFifty", false) && HomeAdapter.isFreeGiftAvailable(ctx)) {
                // A null listener raises Kotlin's uninitialized-property exception naming
                // onItemCLick.
                if (adapter.listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemCLick");
                    throw null;
                }
                // The icon id is read at click time, so a change to selectedIndex after binding is
                // picked up.
                adapter.listener.onItemClick(
                        date,
                        adapter.iconIds.get(adapter.selectedIndex));
            } else {
                (!HomeAdapter.isFreeGiftAvailable(ctx) ? new FreeGiftUsedDialog(ctx) : new PrizeNoticeDialog(ctx)).show();
            }
        }else {
            if (adapter.listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onItemCLick");
                throw null;
            }
            // The row's own item: a row that only moved keeps the position of its earlier bind.
            adapter.listener.onItemClick(
                    date,
                    adapter.iconIds.get(adapter.selectedIndex));
        }
    }
}
