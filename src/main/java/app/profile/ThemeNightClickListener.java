/*
 * Applies the dark theme choice from the theme bottom sheet, marking the third option and closing
 * the sheet.
 */
package app.profile;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import binding.ThemeSheetBinding;
import app.common.AppUtils;
import app.userdb.AppPreferences;

public final class ThemeNightClickListener implements View.OnClickListener {

         public final AppPreferences userToken;
       public final ProfileFragment fragment;
       public final ThemeSheetBinding binding;
        public final BottomSheetDialog sheet;


        public ThemeNightClickListener(BottomSheetDialog sheet, AppPreferences userToken,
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
            // The app-wide mode and the saved "night" value change only when AppUtils does not
            // report night for the stored preference, so a second tap while already in night mode
            // leaves both untouched.
            if (!isNightMode) {
                // Switch to dark mode.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                userToken.setNightMode("night");
            }
            // The third option is marked and the sheet dismissed whether or not the mode changed.
            profileFragment.selectOptionThree(bottomSheetBinding);
            bottomSheetDialog.dismiss();
        }
    }
