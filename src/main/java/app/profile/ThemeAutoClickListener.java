/*
 * Applies the automatic theme choice from the theme bottom sheet. It sets the app-wide night mode
 * from the device's current night setting, marks the first option in the sheet, saves "none" as
 * the night-mode preference and closes the sheet.
 */
package app.profile;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import binding.ThemeSheetBinding;
import app.userdb.AppPreferences;

public final class ThemeAutoClickListener implements View.OnClickListener {

      public final ProfileFragment fragment;
       public final ThemeSheetBinding binding;
       public final AppPreferences userToken;
      public final BottomSheetDialog sheet;


        public ThemeAutoClickListener(BottomSheetDialog sheet, AppPreferences userToken,
                                      ThemeSheetBinding binding, ProfileFragment fragment) {
            this.fragment = fragment;
            this.binding = binding;
            this.userToken = userToken;
            this.sheet = sheet;
        }

        @Override
        public final void onClick(View v) {
            ProfileFragment profileFragment = fragment;
            ThemeSheetBinding bottomSheetBinding = binding;
            AppPreferences userToken = this.userToken;
            BottomSheetDialog bottomSheetDialog = sheet;
            // Resources.getSystem() reads the system configuration rather than this app's, so the
            // mask yields the device's night bits regardless of any mode the app set earlier.
            int currentNightMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Follow the system setting.
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    // An undefined system value is treated as night.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
            }
            profileFragment.selectOptionOne(bottomSheetBinding);
            // Storing "none" is what sets this choice apart from the day and night options, which
            // store "day" and "night".
            userToken.setNightMode("none");
            bottomSheetDialog.dismiss();
        }
    }
