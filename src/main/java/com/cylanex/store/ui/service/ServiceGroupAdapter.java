/*
 * Shows a list of service groups. Each row holds the group title, an item count and a horizontal
 * inner list of that group's items. Groups arrive through differ, which matches them with
 * ServiceGroupDiffCallback. Each bind builds a fresh ServiceItemAdapter, fills it with the group's
 * items and wires it to an ItemClickForwarder. Item clicks therefore reach itemClickListener
 * together with the group's isSpecial flag.
 */
package com.cylanex.store.ui.service;

import binding.SectionBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.cylanex.store.R;
import com.cylanex.store.models.services.Data;
import com.cylanex.store.models.services.ServiceItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ServiceGroupAdapter extends RecyclerView.Adapter<ServiceGroupAdapter.ServiceGroupViewHolder> {

    /**
     * The owner must set this before the user taps any item, because ItemClickForwarder throws
     * while it is still null.
     */
    public ServiceGroupClickListener itemClickListener;

    public final Context context;

    /**
     * Each inner adapter receives this as backgroundRes and loads it as a drawable resource id for
     * its item image backgrounds, so it must name a drawable.
     */
    public final int viewMode;

    /**
     * Holds the current group list, which getItemCount and onBindViewHolder read. New lists go
     * through submitList and are diffed with ServiceGroupDiffCallback before they show.
     */
    public final AsyncListDiffer<Data> differ;

    public ServiceGroupAdapter(Context context, int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
        this.differ = new AsyncListDiffer<>(this, new ServiceGroupDiffCallback());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(ServiceGroupViewHolder viewHolder, int position) {
        ServiceGroupViewHolder holder = viewHolder;
        Data data = this.differ.getCurrentList().get(position);

        holder.binding.title.setText(data.getParent().getTitle());

        // For a group with 5 items this yields "+ 5 " followed by the label word and a trailing
        // space.
        String countText = "+ " + data.getList().size() + " " + "سرویس ";

        holder.binding.count.setText(countText);

        RecyclerView recyclerInside = holder.binding.recyclerInside;

        recyclerInside.getContext();

        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous group's items, background or listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        ServiceItemAdapter itemAdapter = new ServiceItemAdapter(context);
        itemAdapter.backgroundRes = viewMode;

        recyclerInside.setLayoutManager(linearLayoutManager);
        recyclerInside.setAdapter(itemAdapter);

        List<ServiceItem> list = data.getList();
        // Throws if the group's item list is null; otherwise the fresh inner differ fills the new
        // adapter with these items.
        Intrinsics.checkNotNullParameter(list, "value");
        itemAdapter.differ.submitList(list);

// Flag for items of the custom-comment group
        boolean isSpecial = StringsKt.contains(data.getParent().getTitle(), "کامنت دلخواه", false);

// Set up item click listener
        itemAdapter.listener = new ItemClickForwarder(this, isSpecial);
    }


    @Override
    public final ServiceGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        // missingId moves forward before each lookup, so when a child view is absent the exception
        // names the first one not found; count, recycler_inside and title are checked in that
        // order.
        int missingId = R.id.count;
        TextView count = (TextView) ViewBindings.findChildViewById(inflate, R.id.count);
        if (count != null) {
            missingId = R.id.recycler_inside;
            RecyclerView recyclerInside = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_inside);
            if (recyclerInside != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (title != null) {
                    SectionBinding binding = new SectionBinding((LinearLayoutCompat) inflate, title, recyclerInside, count);
                    return new ServiceGroupViewHolder(binding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final class ServiceGroupViewHolder extends RecyclerView.ViewHolder {
        public final SectionBinding binding;

        public ServiceGroupViewHolder(SectionBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }


    /**
     * isSpecialItem is true when the clicked item's group title contains the custom-comment text,
     * matched case-sensitively.
     */
    public interface ServiceGroupClickListener {
        void onItemClick(ServiceItem answer, boolean isSpecialItem);
    }


}
