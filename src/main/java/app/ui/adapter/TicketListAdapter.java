/*
 * Lists support tickets in a RecyclerView from a list held by an AsyncListDiffer, compared with
 * TicketDiffCallback. onCreateViewHolder inflates the ticket card and builds its binding by hand.
 * Binding fills in the date, the "#"-prefixed display id, the subject and a status label, and
 * styles the row as closed or open. The details button gets a MultiActionClickListener built with
 * this adapter and the row's data.
 */
package app.ui.adapter;

import binding.TicketItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.cylanex.store.R;
import com.cylanex.store.models.ticket.list.Data;

import app.common.AppUtils;
import app.common.PersianDate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.profile.MultiActionClickListener;

public final class TicketListAdapter extends RecyclerView.Adapter {
	/**
	 * Stays null until setOnTicketClickListener is called; this class itself only stores it.
	 */
	public OnTicketClickListener listener;
	/**
	 * The source of the displayed list for both getItemCount and onBindViewHolder.
	 */
	public final AsyncListDiffer<Data> differ;
	@Override
	public final int getItemCount() {
		List<Data> list = differ.getCurrentList();
		Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
		return list.size();
	}
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		TicketViewHolder holder = (TicketViewHolder) viewHolder;
		List<Data> list = differ.getCurrentList();//currentList
		Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
		Data data = list.get(position);
		// Uses the same createdAt parsing as the message list. The value is split at "T"; the date
		// part is split on "-" into year, month and day ints for PersianDate, and the time part is
		// cut at the first "." before toLocalTime. A value without "T", or with a non-numeric date
		// field, throws here.
		List<String> localDateTimeList = StringsKt.split(data.getCreatedAt(), new String[]{"T"}, false, 0);
		List<String> splitDate = StringsKt.split(localDateTimeList.get(0), new String[]{"-"}, false, 0);
		PersianDate persianDate = new PersianDate(Integer.parseInt(splitDate.get(0)),
				Integer.parseInt(splitDate.get(1)), Integer.parseInt(splitDate.get(2)));
		String time = AppUtils.toLocalTime(StringsKt.split(localDateTimeList.get(1), new String[]{"."}, false, 0).get(0));
		TicketItemBinding binding = holder.binding;
		binding.date.setText(persianDate.toDateString() + " - " + time);
		binding.idticket.setText("#" + data.getShow_id());
		binding.subject.setText(data.getSubject());

		// Statuses 0 to 5 each map to a fixed label; any other value sets no text, so the button
		// keeps the text it already had.
		switch (data.getSts()) {
			case 0:
				binding.showDetails.setText("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0627\u0633\u062e");
				break;
			case 1:
				binding.showDetails.setText("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc");
				break;
			case 2:
				binding.showDetails.setText("\u0628\u0633\u062a\u0647 \u0634\u062f");
				break;
			case 3:
				binding.showDetails.setText("\u067e\u0627\u0633\u062e \u062f\u0627\u062f\u0647 \u0634\u062f");
				break;
			case 4:
				binding.showDetails.setText("\u067e\u0627\u0633\u062e \u0645\u0634\u062a\u0631\u06cc");
				break;
			case 5:
				binding.showDetails.setText("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0628\u0631\u0631\u0633\u06cc \u0628\u06cc\u0634\u062a\u0631");
				break;
		}
		// status 2 is a closed ticket and is shown with the disabled look
		if (data.getSts() == 2) {
			// Every color and background is set in both branches, so a recycled row never keeps
			// the closed or open look of the ticket it showed before.
			binding.showDetails.setTextColor(androidx.core.content.ContextCompat.getColor(binding.rootView.getContext(), R.color.button_text_color_disabled));
			binding.showDetails.setBackground(androidx.core.content.ContextCompat.getDrawable(binding.rootView.getContext(), R.drawable.button_disabled_background));
			int textColor = androidx.core.content.ContextCompat.getColor(binding.rootView.getContext(), R.color.balance_color);
			binding.date.setTextColor(textColor);
			binding.idticket.setTextColor(androidx.core.content.ContextCompat.getColor(binding.rootView.getContext(), R.color.balance_color));
		} else {
			binding.showDetails.setTextColor(androidx.core.content.ContextCompat.getColor(binding.rootView.getContext(), R.color.button_text_color_enabled));
			binding.showDetails.setBackground(androidx.core.content.ContextCompat.getDrawable(binding.rootView.getContext(), R.drawable.button_enabled_background));
			int textColor = androidx.core.content.ContextCompat.getColor(binding.rootView.getContext(), R.color.third_color);
			binding.date.setTextColor(textColor);
			binding.idticket.setTextColor(androidx.core.content.ContextCompat.getColor(binding.rootView.getContext(), R.color.third_color));
		}
		// A new listener is built on each bind, so a click always carries this row's Data.
		binding.showDetails.setOnClickListener(new MultiActionClickListener(this, 1, data));
	}
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false);
		// missingId names the view being looked up, so the exception below reports the first one
		// that is absent.
		int missingId = R.id.date;
		TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date);
		if (dateText != null) {
			missingId = R.id.idticket;
			TextView ticketIdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.idticket);
			if (ticketIdText != null) {
				missingId = R.id.show_details;
				AppCompatButton detailButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.show_details);
				if (detailButton != null) {
					missingId = R.id.subject;
					TextView subjectText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subject);
					if (subjectText != null) {
						// The inflated root is the CardView itself and serves as the binding's
						// root view.
						CardView cardView = (CardView) view;
						TicketItemBinding itemBinding = new TicketItemBinding(cardView, dateText, ticketIdText, detailButton, subjectText);
						return new TicketViewHolder(itemBinding);
					}
				}
			}
		}
		// Reached only when a required child view is missing from the inflated layout.
		String message = "Missing required view with ID: ";
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException(message + resourceName);
	}

	public final class TicketViewHolder extends RecyclerView.ViewHolder {
		public final TicketItemBinding binding;
		public TicketViewHolder(TicketItemBinding itemBinding) {
			super(itemBinding.rootView);
			binding = itemBinding;
		}
	}
	/**
	 * Replaces any earlier listener; passing null clears it.
	 */
	public final void setOnTicketClickListener(OnTicketClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Callback for a tapped ticket, given that ticket's Data.
	 */
	public interface OnTicketClickListener {
		void onTicketClick(Data list_data);
	}
	/**
	 * The differ is bound to this adapter, so its computed updates go straight to it.
	 */
	public TicketListAdapter() {
		TicketDiffCallback diffCallback = new TicketDiffCallback();
		differ = new AsyncListDiffer<>(this, diffCallback);
	}
}
