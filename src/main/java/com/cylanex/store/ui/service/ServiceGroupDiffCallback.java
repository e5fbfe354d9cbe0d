/*
 * Tells the group differ how to match old and new groups. Both checks use full equality of Data,
 * so a group whose contents changed counts as removed and re-added rather than updated in place.
 */
package com.cylanex.store.ui.service;

import androidx.recyclerview.widget.DiffUtil;

import com.cylanex.store.models.services.Data;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceGroupDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Data data1 = (Data) oldItem;
        Data data2 = (Data) newItem;
        return Intrinsics.areEqual(data2, data1);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Data data1 = (Data) oldItem;
        Data data2 = (Data) newItem;
        return Intrinsics.areEqual(data1, data2);
    }
}
