/*
 * Applies the light theme choice from the theme bottom sheet, marking the second option and
 * closing the sheet.
 */
package app.profile;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import binding.ThemeSheetBinding;
import app.common.AppUtils;
import app.userdb.AppPreferences;

public final class ThemeDayClickListener implements View.OnClickListener {
         public final AppPreferences userToken;
       public final ProfileFragment fragment;
       public final ThemeSheetBinding binding;
         public final BottomSheetDialog sheet;

        public ThemeDayClickListener(BottomSheetDialog sheet, AppPreferences userToken,
                                      ThemeSheetBinding binding, ProfileFragment fragment) {
            this.userToken = userToken;
            this.fragment = fragment;
            this.binding = binding;
            this.sheet = sheet;
        }

        @Override
        public final void onClick(View v) {
            AppPreferences userToken = this.userToken;
            ProfileFragment profileFragment = fragment;
            ThemeSheetBinding bottomSheetBinding = binding;
            BottomSheetDialog bottomSheetDialog = sheet;
            boolean isNightMode = AppUtils.isNightMode(userToken);
            // The mode and preference change only when AppUtils reports night for the stored
            // preference; otherwise neither the app-wide mode nor the stored value is touched.
            if (isNightMode) {
                // Switch to light mode.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                userToken.setNightMode("day");
            }
            // The option is marked and the sheet dismissed in both cases, whether or not the mode
            // changed.
            profileFragment.selectOptionTwo(bottomSheetBinding);
            bottomSheetDialog.dismiss();
        }
    }
