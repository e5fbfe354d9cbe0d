/*
 * A click listener whose kind picks the action: 2 shows the privacy policy dialog, and any other
 * value pops the fragment's navigation back stack.
 */
package handlers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.PrivacyPolicyDialog;

/**
 * Kind 1 goes back from the screen; kind 2 opens the privacy policy.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public NavigationClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            new PrivacyPolicyDialog(fragment.requireContext()).show();
        } else {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
