package app.profile;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import binding.ThemeSheetBinding;
import app.userdb.AppPreferences;

/**
 * Chooses the automatic theme. It applies the current system night mode and stores "none" as the
 * preference.
 */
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
            // 0x30 is the UI_MODE_NIGHT_MASK bits, so the result is one of the three night
            // constants below.
            int currentNightMode = Resources.getSystem().getConfiguration().uiMode & 0x30;
            // Follow the system setting: mode 1 is light, mode 2 is dark.
            switch (currentNightMode) {
                // An undefined system mode is handled like night. For any other value no mode call
                // is made, but the preference is still stored and the sheet dismissed.
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                    break;
            }
            profileFragment.selectOptionOne(bottomSheetBinding);
            userToken.setNightMode("none");
            bottomSheetDialog.dismiss();
        }
    }
