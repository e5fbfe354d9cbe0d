/*
 * Lets the inner list's differ match items by id and compare them by full equality. An item that
 * keeps its id but changes any field is rebound in place rather than removed and re-inserted.
 */
package com.cylanex.store.ui.service;

import androidx.recyclerview.widget.DiffUtil;

import com.cylanex.store.models.services.ServiceItem;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ServiceItem item1 = (ServiceItem) oldItem;
        ServiceItem item2 = (ServiceItem) newItem;
        return Intrinsics.areEqual(item2, item1);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ServiceItem item1 = (ServiceItem) oldItem;
        ServiceItem item2 = (ServiceItem) newItem;
        return Intrinsics.areEqual(item1.getId(), item2.getId());
    }
}
