/*
 * Runs one of four navigation actions on click, chosen by the kind given at construction. Each
 * action casts the stored fragment to the type it expects, so a mismatched fragment throws
 * ClassCastException on click. Kind 0 pops back from the help screen, 1 opens the privacy policy
 * dialog, and 2 goes from the view pager to notifications. Every other value pops back from the
 * service screen.
 */
package app.ui.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;

import com.cylanex.store.R;
import com.cylanex.store.ui.help.HelpFragment;
import com.cylanex.store.ui.login_register.login.LoginFragment;
import com.cylanex.store.ui.service.ServiceFragment;

import app.common.AppUtils;


import app.ui.PrivacyPolicyDialog;

import app.profile.ProfileFragment;

public final class ActionClickListener implements View.OnClickListener {
	public final int kind;
	public final Fragment fragment;
	public ActionClickListener(int _kind, Fragment _fragment)  {
		kind = _kind;
		fragment = _fragment;
	}
	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				HelpFragment helpFragment = (HelpFragment) fragment;
				// The action runs only when a NavController is found for that destination id; when
				// none comes back, the click does nothing.
				NavController navigator = AppUtils.findNavControllerWithId(R.id.helpFragment, helpFragment);
				if (navigator != null) {
					navigator.popBackStack();
				}
				break;
			}
			case 1: {
				Fragment fragment1 = (LoginFragment) fragment;
				// The dialog is built from the login fragment's context on each click, so every click
				// shows a new one.
				new PrivacyPolicyDialog(fragment1.requireContext()).show();
				break;
			}
			case 2: {
				ProfileFragment profileFragment = (ProfileFragment) fragment;
				NavController navigator_1 = AppUtils.findNavControllerWithId(R.id.viewPagerFragment, profileFragment);
				if (navigator_1 != null) {
					navigator_1.navigate(R.id.action_viewPagerFragment_to_notifactionFragment, null, null);
				}
				break;
			}
			default: {
				ServiceFragment serviceFragment = (ServiceFragment) fragment;
				NavController navigator_2 = AppUtils.findNavControllerWithId(R.id.serviceFragment, serviceFragment);
				if (navigator_2 != null) {
					navigator_2.popBackStack();
				}
				break;
			}
		}
	}
}
