/*
 * Shows home items in a RecyclerView, each row with a title, a description and an icon, and passes
 * row clicks through ItemClickListener to an OnItemClickListener. The list lives in an
 * AsyncListDiffer driven by ItemDiffCallback, and both getItemCount and onBindViewHolder read its
 * current list. Every row draws the same background, taken from iconIds at selectedIndex. The icon
 * comes from a bundled drawable when the item's image string contains a key of
 * AppUtils.iconResourceMap, and otherwise Glide loads it. isFreeGiftAvailable supplies the daily
 * rule the click handler applies.
 */
package store.home.ui;

import binding.ItemHomeBinding;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylanex.store.R;
import com.cylanex.store.models.home.body.Data;

import app.common.AppUtils;

import androidx.core.content.ContextCompat;


import kotlin.text.StringsKt;

import androidx.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ItemViewHolder> {

    public final Context context;

    /**
     * Receives row clicks through ItemClickListener; a null listener makes the click raise an
     * exception.
     */
    public OnItemClickListener listener;
    /**
     * Index into iconIds that picks the background drawn behind every row's icon and the icon id
     * passed to the listener on click.
     */
    public int selectedIndex;
    /**
     * Drawable resource ids read by position; the adapter never fills this list itself.
     */
    public final ArrayList<Integer> iconIds = new ArrayList<>();

    /**
     * Holds the current items; a list submitted through it is diffed off the main thread and the
     * resulting change notifications go to this adapter.
     */
    public final AsyncListDiffer<Data> differ =
            new AsyncListDiffer<>(this, new ItemDiffCallback());

    /**
     * The free gift can be used again once a day has passed since its last use
     */
    public static boolean isFreeGiftAvailable(@NonNull Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        final String key = "LastFreeGiftUsingTime";

        long lastUseTime = prefs.getLong(key, 0);
        long currentTime = System.currentTimeMillis();

        // A stored time of 0, the default when the key was never written, counts as available.
        // Otherwise one day is 86,400,000 ms: a use 23 hours ago gives 82,800,000 and false, and a
        // use 25 hours ago gives true.
        return lastUseTime > 0
                ? currentTime - lastUseTime >= TimeUnit.DAYS.toMillis(1)
                : true;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ItemHomeBinding binding;

        public ItemViewHolder(ItemHomeBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Data item, int iconId);
    }

    public HomeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Views are bound by hand, each required child looked up in turn. missingId is moved
        // forward before each lookup so that the exception below names the first child not found.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        int missingId = R.id.dec;
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.dec);
        if (description != null) {
            missingId = R.id.img;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img);
            if (image != null) {
                // The inflated root is itself the LinearLayoutCompat and serves both as the
                // binding root and as the clickable container.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                missingId = androidx.core.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, androidx.core.R.id.title);
                if (title != null) {
                    ItemHomeBinding binding = new ItemHomeBinding(root, description, image, root, title);
                    return new ItemViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        Context context = this.context;
        // The item at the position being bound, read from the differ's current list.
        Data current = differ.getCurrentList().get(position);
        ItemHomeBinding binding = holder.binding;
        TextView titleTv = binding.title;
        final AppCompatImageView imageView = binding.image;

        titleTv.setText(current.getName());

        // Any failure here, such as an empty iconIds or a selectedIndex out of range, is printed
        // and ignored, so the row still binds without this background.
        try {
            binding.image.setBackground(ContextCompat.getDrawable(context, iconIds.get(selectedIndex)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String resourceName = null;

        LinkedHashMap<String, Integer> iconResourceMap = AppUtils.iconResourceMap();

        // The first key contained in the image string wins, and the match is case-sensitive.
        // LinkedHashMap iterates in insertion order, so the map's order decides between several
        // matching keys.
        for (String key : iconResourceMap.keySet()) {

            if (StringsKt.contains(current.getImg(), key, false)) {
                resourceName = key;

                break;
            }
        }

        // Stays null unless a bundled icon was shown; the Glide fallback below runs only in that
        // case.
        Unit unit = null;

        if (resourceName != null && iconResourceMap.get(resourceName) != null) {

            Integer imageName =iconResourceMap.get(resourceName);

            if (imageName != null) {
                final Drawable drawable = ContextCompat.getDrawable(context, imageName);

                // CENTER draws the bitmap at its pixel size, so the 85 percent reduction below is
                // what makes the bundled icon smaller than its drawable.
                imageView.setScaleType(ImageView.ScaleType.CENTER);

                Intrinsics.checkNotNull(drawable);
                // Convert the drawable to a bitmap of its intrinsic size
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                Bitmap bitmap;
                // A BitmapDrawable's own bitmap is reused when it already has the intrinsic size;
                // otherwise a scaled copy of it is made.
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    if (bitmapDrawable.getBitmap() == null) {
                        throw new IllegalArgumentException("bitmap is null");
                    }
                    if (width == bitmapDrawable.getBitmap().getWidth()
                            && height == bitmapDrawable.getBitmap().getHeight()) {
                        bitmap = bitmapDrawable.getBitmap();
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                    }
                } else {
                    // Other drawables are drawn into a new bitmap of their intrinsic size. Their
                    // bounds are set to fill it for the draw and then restored, so the drawable
                    // keeps the bounds it had before.
                    Rect bounds = drawable.getBounds();
                    int left = bounds.left;
                    int top = bounds.top;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(new Canvas(bitmap));
                    drawable.setBounds(left, top, right, bottom);
                }

                // Both sides are cut to 85 percent and truncated: a 96 by 96 bitmap becomes 81 by
                // 81, since 96 × 0.85 = 81.6.
                Bitmap smallResizedBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (int) (bitmap.getWidth() * 0.85f),
                        (int) (bitmap.getHeight() * 0.85f),
                        true
                );

                // A remote load still pending from the row's earlier item would overwrite the icon.
                Glide.with(holder.itemView.getContext()).clear(imageView);
                imageView.setImageBitmap(smallResizedBitmap);
                unit = Unit.INSTANCE;
            }
        }

        if (unit == null){
            // The layout's scale type, which a local icon of the row's earlier item changed.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(holder.itemView.getContext())
                    .load(current.getImg())
                    .into(imageView);
        }

        // Captures the item and position of this bind; each new bind of the row replaces the
        // previous listener.
        ItemClickListener clickListener = new ItemClickListener(current, this, position);

        binding.container.setOnClickListener(clickListener);
        binding.description.setText(current.getDecription());
    }

    @Override
    public final int getItemCount() {
        // The same list that onBindViewHolder indexes into, so the count and the bound positions
        // agree.
        List<Data> currentList = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        return currentList.size();
    }
}
