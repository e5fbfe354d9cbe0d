/*
 * The order button listener for one service row; it passes its ServiceItem to the listener set on
 * the adapter.
 */
package handlers;

import android.view.View;

import com.cylanex.store.models.services.ServiceItem;
import com.cylanex.store.ui.service.ServiceItemAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * A service's order button: hands the service to the adapter's listener.
 */
public final class ServiceClickListener implements View.OnClickListener {
    public final ServiceItemAdapter adapter;
    public final ServiceItem item;

    public ServiceClickListener(ServiceItemAdapter adapter, ServiceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener == null) {
            // Throws Kotlin's UninitializedPropertyAccessException, naming onItemCLick, when the
            // adapter's listener was never set.
            Intrinsics.throwUninitializedPropertyAccessException("onItemCLick");
            // Never reached; it tells the Java compiler this branch ends.
            throw null;
        }
        adapter.listener.onItemClick(item);
    }
}
