/*
 * Displays a list of discount offers in a RecyclerView: each row shows a name, three option lines,
 * an icon, the original and discounted price, the discount percent and the time left until the
 * offer ends. The list lives in an AsyncListDiffer that compares old and new lists with
 * DiscountDiffCallback and tells this adapter which rows changed. Every bind and the item count
 * read the differ's current list. Each row's pay button gets an ItemClickListener of kind 0, which
 * finds the clicked row and hands its Data to the listener set through setOnItemClickListener, so
 * that listener must be set before any click.
 */
package app.discount;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;

import androidx.viewbinding.ViewBindings;

import binding.ItemTakhfifBinding;

import com.bumptech.glide.Glide;
import com.cylanex.store.R;
import com.cylanex.store.models.discount.Data;

import androidx.core.content.ContextCompat;


import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class DiscountAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list being shown; a new list handed to it is diffed off the main thread and the
     * resulting updates are sent to this adapter. It is public so ItemClickListener can read the
     * current list when a row is clicked.
     */
    public final AsyncListDiffer<Data> differ;

    /**
     * Stays null until setOnItemClickListener is called; a pay-button click before that throws
     * from ItemClickListener.
     */
    public OnItemClickListener itemClickListener;

    public DiscountAdapter() {
        DiscountDiffCallback diffCallback = new DiscountDiffCallback();
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Data item);
    }

    /**
     * Wraps one inflated row; the binding keeps a reference to every child view, so binding a row
     * does not search the view tree again.
     */
    public final class DiscountViewHolder extends RecyclerView.ViewHolder {

        public final ItemTakhfifBinding binding;

        public DiscountViewHolder(ItemTakhfifBinding itemBinding) {
            super(itemBinding.rootView);
            this.binding = itemBinding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because RecyclerView attaches rows itself; the
        // layout root must be a LinearLayoutCompat for the cast further down.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takhfif, parent, false);
        // Tracks the view id that is checked, for the error message
        int missingId = R.id.dec;
        // Each required child is looked up in a fixed order, and missingId is set before every
        // lookup, so the exception names the first absent view; for example, if dec and discount
        // exist but img does not, missingId is still R.id.img when the checks fall through.
        TextView dec = (TextView) ViewBindings.findChildViewById(view, R.id.dec);
        if (dec != null) {
            missingId = R.id.discount;
            TextView discount = (TextView) ViewBindings.findChildViewById(view, R.id.discount);
            if (discount != null) {
                missingId = R.id.img;
                AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img);
                if (img != null) {
                    missingId = R.id.one;
                    TextView one = (TextView) ViewBindings.findChildViewById(view, R.id.one);
                    if (one != null) {
                        missingId = R.id.pay;
                        AppCompatButton pay = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.pay);
                        if (pay != null) {
                            missingId = R.id.price;
                            TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                            if (price != null) {
                                missingId = R.id.three;
                                TextView three = (TextView) ViewBindings.findChildViewById(view, R.id.three);
                                if (three != null) {
                                    missingId = androidx.core.R.id.title;
                                    // This child is looked up by androidx.core's title id, not by
                                    // an id from the app's own R class.
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, androidx.core.R.id.title);
                                    if (title != null) {
                                        missingId = R.id.two;
                                        TextView two = (TextView) ViewBindings.findChildViewById(view, R.id.two);
                                        if (two != null) {
                                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                                            final ItemTakhfifBinding binding = new ItemTakhfifBinding(root, dec, discount,
                                                    img, one, pay, price, three, title, two);
                                            return new DiscountViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiscountViewHolder holder = (DiscountViewHolder) viewHolder;
        final List<Data> list = differ.getCurrentList();
        // position indexes the differ's current list, so it must be below getItemCount.
        final Data item = list.get(position);
        holder.binding.title.setText(item.getName());
        // Requires at least three options; with fewer, get throws IndexOutOfBoundsException.
        holder.binding.one.setText(item.getOptions().get(0));
        holder.binding.two.setText(item.getOptions().get(1));
        holder.binding.three.setText(item.getOptions().get(2));
        // Picks the icon key for this item: keys are tried in the map's insertion order, and the
        // first one contained in the image string wins, matched case-sensitively; if two keys both
        // occur in the string, the one inserted earlier is used.
        LinkedHashMap<String, Integer> iconResourceMap = AppUtils.iconResourceMap();

        Iterator<String> it = iconResourceMap.keySet().iterator();
        String matchedKey = null;
        while (true) {
            if (it.hasNext()) {
                String next = it.next();
                if (StringsKt.contains(item.getImg(), next, false)) {
                    matchedKey = next;
                    break;
                }
            } else { break; }
        }
        // The background is set on every bind, however the image itself is then filled.
        Drawable bg = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_background_4);
        holder.binding.img.setBackground(bg);
        // A matched key with a non-null resource id shows a bundled drawable, centered without
        // scaling; otherwise Glide loads the image string as its source.
        if (matchedKey != null) {
            Integer resId = iconResourceMap.get(matchedKey);
            if (resId != null) {
                int iconRes = resId.intValue();
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), iconRes);
                holder.binding.img.setScaleType(ImageView.ScaleType.CENTER);
                holder.binding.img.setImageDrawable(drawable);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(item.getImg())
                        .into(holder.binding.img);
            }
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(item.getImg())
                    .into(holder.binding.img);
        }
        // Integer arithmetic: price 250000 with discount 20 gives 250000 - 5000000/100 = 200000,
        // and price 999 with discount 15 gives 999 - 14985/100 = 999 - 149 = 850, because the
        // division truncates. The product discount * price must fit in an int.
        final int intValue = item.getPrice() - ((item.getDiscount()) * item.getPrice()) / 100;
        // Both prices are formatted with digit grouping and get the same fixed suffix.
        holder.binding.pay.setText(AppUtils.formatWithCommas(intValue) + " تومان ");
        holder.binding.price.setText(AppUtils.formatWithCommas(item.getPrice()) + " تومان ");
        // Sets the paint flags to exactly 16, replacing every flag the view had before, including
        // any set in the layout.
        holder.binding.price.setPaintFlags(16);


        holder.binding.discount.setText("%" + item.getDiscount());

        // The position passed here is stored, but the listener recomputes the row's position when
        // it is clicked.
        holder.binding.pay.setOnClickListener(new ItemClickListener(this, position, 0));

        // The end time is expected as a date and a time separated by 'T'. The date is
        // year-month-day joined by '-', and the time is hours:minutes:seconds, optionally followed
        // by '.' and anything. Every piece must parse as an integer, and a string without 'T'
        // throws at tedad.get(1).
        String rawDate = item.getEndTime();
        List<String> tedad = StringsKt.split(rawDate, new String[]{"T"}, false, 0);
        List<String> date = StringsKt.split(tedad.get(0), new String[]{"-"}, false, 0);
        // The calendar starts at the current instant in the default time zone; set does not touch
        // the millisecond field, so the current milliseconds carry over into the end time.
        Calendar calendar = Calendar.getInstance();
        String timePart = StringsKt.split(tedad.get(1), new String[]{"."}, false, 0).get(0);
        List<String> clock = StringsKt.split(timePart, new String[]{":"}, false, 0);
        // Calendar months are zero-based
        calendar.set(Integer.parseInt(date.get(0)), Integer.parseInt(date.get(1)) - 1, Integer.parseInt(date.get(2)), Integer.parseInt(clock.get(0)), Integer.parseInt(clock.get(1)), Integer.parseInt(clock.get(2)));
        final long timeInMillis = calendar.getTimeInMillis();
        final long currentTimeMillis = System.currentTimeMillis();
        // After the end time this is negative, and the division and remainders below then give
        // zero or negative parts.
        final long milis = timeInMillis - currentTimeMillis;
        // Example: 93,784,000 ms gives 1 day with 7,384,000 ms left, so 2 hours; then 93,784,000 %
        // 3,600,000 = 184,000 ms, so 3 minutes. Each constant product fits in an int.
        long days = milis / (1000 * 60 * 60 * 24);  // Number of milliseconds in a day
        long hours = (milis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);  // Remaining milliseconds after days, then hours
        long minutes = (milis % (1000 * 60 * 60)) / (1000 * 60);  // Remaining milliseconds after hours, then minutes

        // Build the remaining-time text
        String f = "انقضا " +
                days + " روز و " +
                hours + " ساعت و "
                + minutes + " دقیقه";
        holder.binding.dec.setText(f);
    }

    @Override
    public final int getItemCount() {
        // This is the same list onBindViewHolder indexes, so the count and the positions agree.
        final List<Data> list = differ.getCurrentList();
        return list.size();
    }
}
