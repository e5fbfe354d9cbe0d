/*
 * Handles a click on an ImageAdapter item by recording its position as the selected tab. The index
 * goes into the home view model's saved state only when that model's cache is non-empty. The
 * position is always written as a string under the Pos preference.
 */
package app.home;

import android.view.ViewGroup;

import com.cylanex.store.models.home.Data;
import com.cylanex.store.ui.home.viewmodel.HomeViewModel;

import app.userdb.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import store.home.ui.ImageAdapter;

public final class NavTabSelector implements ImageAdapter.ImageItemClickListener {
    public final HomeFragment host;

    @Override
    public final void onItemClick(Data item, ViewGroup parent, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        HomeViewModel viewModel = this.host.homeViewModel;
        String active;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
            throw null;
        }

        // With an empty cache, the saved-state index keeps its old value, but Pos is still updated
        // below.
        if (!viewModel.cache.isEmpty()) {
            viewModel = this.host.homeViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                throw null;
            }

            Integer index = position;
            viewModel.savedStateHandle.set("selected_nav_tab_index", index);
        }

        AppPreferences preferences = this.host.userToken;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userToken");
            throw null;
        }

        // Pos is first cleared to an empty string and then set; for position 2 the value left
        // stored is "2".
        preferences.prefs.edit().putString("Pos", "").apply();
        preferences = this.host.userToken;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userToken");
            throw null;
        }

        active = String.valueOf(position);
        Intrinsics.checkNotNullParameter(active, "active");
        preferences.prefs.edit().putString("Pos", active).apply();
    }

    public NavTabSelector(HomeFragment host) {
        this.host = host;
    }
}
