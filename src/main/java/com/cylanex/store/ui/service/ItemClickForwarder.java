/*
 * Relays a click on a service item to the group adapter's listener, adding the isSpecial flag that
 * was fixed when the group row was bound. The listener is read at click time, so it may be
 * assigned after binding but must exist before any click.
 */
package com.cylanex.store.ui.service;

import com.cylanex.store.models.services.ServiceItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickForwarder implements ServiceItemAdapter.ServiceItemClickListener {

    public final ServiceGroupAdapter adapter;
    public final boolean isSpecial;

    public ItemClickForwarder(ServiceGroupAdapter adapter, boolean isSpecial) {
        this.adapter = adapter;
        this.isSpecial = isSpecial;
    }

    @Override
    public final void onItemClick(ServiceItem item) {
        ServiceGroupAdapter.ServiceGroupClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(item, isSpecial);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onItemCLick");
            throw null;
        }
    }
}
