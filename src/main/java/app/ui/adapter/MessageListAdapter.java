/*
 * Shows a ticket's chat messages in a RecyclerView, from a list held by an AsyncListDiffer.
 * onCreateViewHolder inflates the row layout and builds its binding by hand. Binding by position
 * reads the differ's current list, formats the creation time as a Persian date plus local time,
 * and shows either the admin side or the user side of the row according to the message's rule.
 * Images load through Glide from the base address read in the constructor, and
 * ImagePreviewClickListener reads the activity and baseUrl fields back to open its dialog.
 */
package app.ui.adapter;

import binding.ChatMessageBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cylanex.store.MainActivity;
import com.cylanex.store.R;
import com.cylanex.store.models.ticket.msg.Data;

import app.common.AppUtils;
import app.common.PersianDate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.ui.listeners.MultiClickListener;

public final class MessageListAdapter extends RecyclerView.Adapter {
	/**
	 * Keeps the binding so onBindViewHolder can reach every child view without further lookups.
	 */
	public final class MessageViewHolder extends RecyclerView.ViewHolder {
		public final ChatMessageBinding binding;
		public MessageViewHolder(ChatMessageBinding binding_) {
			super(binding_.rootView);
			binding = binding_;
		}
	}
	/**
	 * Passed to ImagePopupDialog by ImagePreviewClickListener when an admin image is tapped.
	 */
	public final MainActivity activity;
	public final String baseUrl;
	/**
	 * Owns the displayed list: both the item count and binding read its current list, so new data
	 * must be submitted through it.
	 */
	public final AsyncListDiffer<Data> differ;

	@Override
	public final int getItemCount() {
		// The count comes straight from the differ, so it is zero until a list has been submitted.
		List<Data> list = differ.getCurrentList();
		Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
		return list.size();
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
		final MessageViewHolder holder = (MessageViewHolder) viewHolder;

		List<Data> list = differ.getCurrentList();//currentList
		Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
		final Data message = list.get(position);
		// createdAt must hold a "T" between date and time, and a date of three dash-separated
		// numbers; otherwise the index lookups or parseInt calls below throw. For a value shaped
		// like YYYY-MM-DDTHH:MM:SS.fff, the year, month and day reach PersianDate as ints, so a
		// month written 05 becomes 5.
		List<String> timeAll = StringsKt.split(message.getCreatedAt(), new String[]{"T"}, false, 0);
		List<String> dateList = StringsKt.split(timeAll.get(0), new String[]{"-"}, false, 0);
		PersianDate persianDate = new PersianDate(Integer.parseInt(dateList.get(0)),
				Integer.parseInt(dateList.get(1)),
				Integer.parseInt(dateList.get(2)));
		// The time part is cut at the first ".", so fractional seconds are dropped and HH:MM:SS
		// goes to toLocalTime; if there is no ".", the whole time part is kept.
		String time = StringsKt.split(timeAll.get(1), new String[]{"."}, false, 0).get(0);
		String localTime = AppUtils.toLocalTime(time);
		ChatMessageBinding binding = holder.binding;

		// Both date views get the same text; which one is visible depends on the layout chosen
		// below.
		binding.dateAdmin.setText(persianDate.toDateString() + " - " + localTime);

		String timestamp = persianDate.toDateString() + " - " + localTime;
		binding.dateUser.setText(timestamp);

		binding.adminTextBody.setText(message.getText());//adminTextBody
		binding.userTextBody.setText(message.getText());//userTextBody

		// Rule "admin" shows the admin side and hides the user side, and the "user" branch mirrors
		// this, so a row bound with either rule shows only one side.
		if (Intrinsics.areEqual(message.getRule(), "admin")) {//checkAdmin
			binding.adminMessageLayout.setVisibility(View.VISIBLE);//adminMessageLayout
			binding.userMessageLayout.setVisibility(View.GONE);//userMessageLayout
			// The minimum height grows by 10 for each full 32 characters, using integer division.
			// A 100-character text gives 100 / 32 = 3, times 10 = 30; any text under 32 characters
			// gives 0.
			binding.adminTextBody.setMinimumHeight((message.getText().length() / 32) * 10);//adminTextBody
			// The image is hidden first so that a recycled row which showed an earlier message's
			// image does not keep it when this message has none.
			binding.adminImageBody.setVisibility(View.GONE);//adminImageBody

			String imageUrl = message.getImageUrl();
			if (imageUrl != null) {
				binding.adminImageBody.setVisibility(View.VISIBLE);//adminImageBody
				binding.adminImageBody.setOnClickListener(new ImagePreviewClickListener(this, imageUrl));
				RequestManager requestManager = Glide.with(binding.rootLayout);
				StringBuilder urlBuilder = new StringBuilder();
				// The URL is baseUrl and imageUrl joined with no separator, so any slash between
				// them has to come from one of the two strings.
				requestManager.load((urlBuilder.append(baseUrl).append(imageUrl)).toString()).into(binding.adminImageBody);//adminImageBody
			}
		} else {
			if (Intrinsics.areEqual(message.getRule(), "user")) {
				binding.adminMessageLayout.setVisibility(View.GONE);//adminMessageLayout
				binding.userMessageLayout.setVisibility(View.VISIBLE);//userMessageLayout
				binding.userTextBody.setMinimumHeight((message.getText().length() / 32) * 10);//userTextBody
				binding.userImageBody.setVisibility(View.GONE);//userImageBody

				String imageUrl = message.getImageUrl();
				if (imageUrl != null) {
					binding.userImageBody.setVisibility(View.VISIBLE);//userImageBody
					binding.userImageBody.setOnClickListener(new MultiClickListener(this, 2, imageUrl));
					RequestManager requestManager = Glide.with(binding.rootLayout);
					StringBuilder urlBuilder = new StringBuilder();
					requestManager.load((urlBuilder.append(baseUrl).append(imageUrl)).toString()).into(binding.userImageBody);//userImageBody
				}
			}
		}
		// The root click handler is replaced on every bind, so it always carries this position's
		// message and binding.
		binding.rootLayout.setOnClickListener(new MessageClickListener(binding, message));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflates without attaching to the parent; the RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
		// missingId is moved to each view id just before that view is looked up. When a lookup
		// returns null, the nested checks fall through still holding the id of the first missing
		// view.
		int missingId = R.id.admin_image_body;
		AppCompatImageView adminImageBody = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.admin_image_body);
		if (adminImageBody != null) {
			missingId = R.id.admin_message_layout;
			ConstraintLayout adminMessageLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.admin_message_layout);
			if (adminMessageLayout != null) {
				missingId = R.id.admin_message_tail;
				ImageView adminMessageTail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.admin_message_tail);
				if (adminMessageTail != null) {
					missingId = R.id.admin_text_body;
					TextView adminTextBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.admin_text_body);
					if (adminTextBody != null) {
						missingId = R.id.cvImage;
						CardView imageCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cvImage);
						if (imageCard != null) {
							missingId = R.id.date_admin;
							TextView dateAdmin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date_admin);
							if (dateAdmin != null) {
								missingId = R.id.date_user;
								TextView dateUser = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date_user);
								if (dateUser != null) {
									missingId = R.id.llAdminMessageContent;
									LinearLayoutCompat adminContent = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llAdminMessageContent);
									if (adminContent != null) {
										missingId = R.id.llUserMessageContent;
										LinearLayoutCompat userContent = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llUserMessageContent);
										if (userContent != null) {
											// The layout's root is itself the ConstraintLayout
											// passed to the binding as both root and rootLayout.
											ConstraintLayout rootLayout = (ConstraintLayout) view;
											missingId = R.id.support_profile;
											ConstraintLayout supportProfile = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.support_profile);
											if (supportProfile != null) {
												missingId = R.id.user_image_body;
												AppCompatImageView userImageBody = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_image_body);
												if (userImageBody != null) {
													missingId = R.id.user_message_layout;
													ConstraintLayout userMessageLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_message_layout);
													if (userMessageLayout != null) {
														missingId = R.id.user_message_tail;
														ImageView userMessageTail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_message_tail);
														if (userMessageTail != null) {
															missingId = R.id.user_text_body;
															TextView userTextBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_text_body);
															if (userTextBody != null) {
																ChatMessageBinding chatBinding = new ChatMessageBinding(rootLayout, adminImageBody, adminMessageLayout, adminTextBody, dateAdmin, dateUser, rootLayout, userImageBody, userMessageLayout, userTextBody);
																return new MessageViewHolder(chatBinding);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when one of the lookups above returned null; the message names that view's
		// resource.
		String errorMessage = "Missing required view with ID: ";
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException(errorMessage + resourceName);
	}

	public MessageListAdapter(MainActivity context) {
		activity = context;
		// Every image URL is built from the app's server address plus the message's path.
		baseUrl = ((base.BaseApplication) context.getApplication()).baseUrl;

		// The differ takes this adapter as its update target, so diffs computed with
		// MessageDiffCallback are dispatched straight to it.
		MessageDiffCallback diff = new MessageDiffCallback();
		differ = new AsyncListDiffer<>(this, diff);
	}
}
