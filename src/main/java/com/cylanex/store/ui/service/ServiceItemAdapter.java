/*
 * Binds one group's service items into the horizontal inner list. Each row shows the item's name,
 * its first three options, an image and a price button. The image is a bundled icon when the image
 * string contains a key of AppUtils.iconResourceMap; otherwise Glide loads it. The owner sets
 * backgroundRes and listener after construction, and items arrive through differ, which
 * ServiceItemDiffCallback matches by id. Button clicks go to a ServiceClickListener built with
 * this adapter and the item.
 */
package com.cylanex.store.ui.service;

import binding.ItemInsideBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import handlers.ServiceClickListener;

import app.common.AppUtils;

import com.bumptech.glide.Glide;
import com.cylanex.store.R;
import com.cylanex.store.models.services.ServiceItem;

import androidx.core.content.ContextCompat;


import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ServiceItemViewHolder> {

    public final Context context;
    public final AsyncListDiffer<ServiceItem> differ;
    /**
     * ServiceGroupAdapter sets this to an ItemClickForwarder each time it binds a group row.
     */
    public ServiceItemClickListener listener;
    /**
     * Drawable resource id for the image background. It stays 0 until set, and every bind loads
     * it, so it must hold a valid drawable id before the first bind.
     */
    public int backgroundRes;

    public ServiceItemAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.differ = new AsyncListDiffer<>(this, new ServiceItemDiffCallback());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(ServiceItemViewHolder viewHolder, int position) {
        ServiceItemViewHolder holder = viewHolder;
        ServiceItem item = this.differ.getCurrentList().get(position);
        holder.binding.title.setText(item.getName());

        // Expects the options to hold at least three entries; the first three fill the three text
        // views in order.
        holder.binding.one.setText((CharSequence) item.getOptions().get(0));
        holder.binding.two.setText((CharSequence) item.getOptions().get(1));
        holder.binding.three.setText((CharSequence) item.getOptions().get(2));


        int adapterPosition = holder.getAdapterPosition();
        // Only the final position counts as last; in a 4-item list that is position 3.
        int lastPosition = getItemCount() - 1;
        // The last row and every free item get the bordered surface background; other rows get
        // the layout's, none.
        if (adapterPosition == lastPosition || item.getPrice() == 0) {
            holder.binding.rootview.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.surface_bright_color_rounded_filled_background_with_border));
        } else {
            // A rebound holder may still carry the bordered background from an earlier bind, so it
            // is cleared here.
            holder.binding.rootview.setBackground(null);
        }

        holder.binding.image.setBackground(ContextCompat.getDrawable(context, this.backgroundRes));

        // The first key in the map's iteration order that occurs inside the image string wins.
        // LinkedHashMap keeps insertion order, so earlier keys take precedence when several match,
        // and the match is case-sensitive.
        LinkedHashMap<String, Integer> iconMap = AppUtils.iconResourceMap();
        String matchedKey = null;

        for (String key : iconMap.keySet()) {
            if (StringsKt.contains(item.getImg(), key, false)) {
                matchedKey = key;
                break;
            }
        }

        // A bundled icon is used when the image name matches one, otherwise the image is loaded with Glide
        boolean iconSet = false;
        if (matchedKey != null) {
            Integer resourceId = iconMap.get(matchedKey);
            // A null entry in the map leaves iconSet false, so the image falls back to Glide.
            if (resourceId != null) {
                Drawable drawable = ContextCompat.getDrawable(context, resourceId);
                // CENTER keeps the bundled icon at its own size instead of scaling it to fill the
                // view.
                holder.binding.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.binding.image.setImageDrawable(drawable);
                iconSet = true;
            }
        }

        if (!iconSet) {
            // Glide loads from the image string asynchronously, tied to the item view's context.
            Glide.with(holder.itemView.getContext()).load(item.getImg()).into(holder.binding.image);
        }


        // A new click handler is made on each bind and carries this adapter and the current item,
        // so a reused button reports the item it now shows.
        holder.binding.button.setOnClickListener(new ServiceClickListener(this, item));


        // A price of 0 shows a fixed free label; any other price is passed through
        // AppUtils.formatWithCommas and followed by a currency word.
        String price = item.getPrice() == 0
                ? "رایگان" : AppUtils.formatWithCommas(item.getPrice()) + " تومان";

        holder.binding.button.setText(price);
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView pools holders by
        // type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public final ServiceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inside, parent, false);
        // missingId advances before each lookup, so the exception names the first absent child;
        // the order is btn_submit, img, one, rootview, three, title, two.
        int missingId = R.id.btn_submit;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_submit);
        if (button != null) {
            missingId = R.id.img;
            AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img);
            if (img != null) {
                missingId = R.id.one;
                TextView one = (TextView) ViewBindings.findChildViewById(inflate, R.id.one);
                if (one != null) {
                    missingId = R.id.rootview;
                    LinearLayoutCompat rootview = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.rootview);
                    if (rootview != null) {
                        missingId = R.id.three;
                        TextView three = (TextView) ViewBindings.findChildViewById(inflate, R.id.three);
                        if (three != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (title != null) {
                                missingId = R.id.two;
                                TextView two = (TextView) ViewBindings.findChildViewById(inflate, R.id.two);
                                if (two != null) {
                                    ItemInsideBinding binding = new ItemInsideBinding((FrameLayout) inflate, button, img, one, rootview, three, title, two);
                                    return new ServiceItemViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemInsideBinding binding;

        public ServiceItemViewHolder(ItemInsideBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface ServiceItemClickListener {
        void onItemClick(ServiceItem answer);
    }
}
