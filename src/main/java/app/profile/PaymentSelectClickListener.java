/*
 * Confirms the payment choice from a bottom sheet. It restores the profile content's opacity and
 * closes the sheet. It then either asks the user to pick an option or starts a purchase on the
 * main activity for the item held in the shared ObjectRef.
 */
package app.profile;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cylanex.store.MainActivity;
import com.cylanex.store.models.payment.Data;

import java.util.Objects;

import binding.ProfileBinding;
import app.common.AppUtils;
import kotlin.jvm.internal.Ref;

public final class PaymentSelectClickListener implements View.OnClickListener {
     public final ProfileFragment fragment;
       public final BottomSheetDialog sheet;

        public final Ref.ObjectRef selectedItem;
       public final MainActivity mainActivity;


        public PaymentSelectClickListener(ProfileFragment fragment, BottomSheetDialog sheet,
                                       Ref.ObjectRef resState, MainActivity mainActivity) {
            this.fragment = fragment;
            this.sheet = sheet;
            this.selectedItem = resState;
            this.mainActivity = mainActivity;
        }

        @Override
        public final void onClick(View v) {
            ProfileFragment profileFragment = fragment;
            BottomSheetDialog bottomSheetDialog = sheet;
            Ref.ObjectRef _selected_item = selectedItem;
            MainActivity mainActivity = this.mainActivity;
            ProfileBinding binding = profileFragment.binding;
            if (binding != null) {
                NestedScrollView scrollView = binding.scrollView;
                if (scrollView != null) {
                    // The binding or the scroll view may already be gone, so each is checked
                    // before restoring full opacity.
                    scrollView.setAlpha(1.0f);
                }
            }
            // The sheet is dismissed before the selection check, so it closes even when nothing
            // was chosen.
            bottomSheetDialog.dismiss();
            if (_selected_item.element == null) {
                ProfileBinding binding2 = profileFragment.binding;
                if (binding2 != null) {
                    NestedScrollView scrollView2 = binding2.scrollView;
                    if (scrollView2 != null) {
                        // Shows a snackbar message on the scroll view and stops without starting a
                        // purchase.
                        AppUtils.showSnackbar(scrollView2, "لطفا یک گزینه انتخاب کنید");
                    }
                }
                return;
            }
            Object selectedValue = _selected_item.element;
            Objects.requireNonNull(selectedValue);
            Data item2 = (Data) selectedValue;
            int price2 = item2.getPrice();
            // Only the third argument depends on price: 50000 or more passes true, so 50000 gives
            // true and 49999 gives false; SKU, id and the other arguments are the same in both
            // calls.
            if (price2 >= 50000) {
                mainActivity.startPurchase(item2.getBsku(), item2.getId(), true, false, null, false);
            } else {
                mainActivity.startPurchase(item2.getBsku(), item2.getId(), false, false, null, false);
            }
        }


    }
