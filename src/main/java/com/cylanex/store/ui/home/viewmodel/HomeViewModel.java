/*
 * Holds home screen state: the home and home-body responses, messages, the selected tab, and two
 * offline flags that start false. The selected tab comes from SavedStateHandle, so it is restored
 * with the saved state. Both response getters recreate their LiveData if the public field was set
 * to null. checkInternetConnection runs a blocking DNS lookup, and on failure it raises both
 * offline flags once.
 */
package com.cylanex.store.ui.home.viewmodel;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScopeKt;

import com.cylanex.store.models.home.HomeResponse;
import com.cylanex.store.models.home.body.HomeBodyResponse;
import com.cylanex.store.models.message.MessageResponse;

import java.net.InetAddress;
import java.util.LinkedHashMap;

import data.repository.Repository;

public final class HomeViewModel extends ViewModel {
	public final Repository repository;
	public final SavedStateHandle savedStateHandle;
	public final LinkedHashMap<Integer, String> cache;
	public final MutableLiveData<MessageResponse> messageLiveData;
	public MutableLiveData<HomeResponse> homeLiveData = new MutableLiveData<>();
	public final MutableLiveData<Integer> selectedTabIndex;
	public MutableLiveData<HomeBodyResponse> homeBodyLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> isOffline;
	public final MutableLiveData<Boolean> offlineAlert;

	public HomeViewModel(Repository repository, SavedStateHandle savedStateHandle) {
		super();
		this.repository = repository;
		this.savedStateHandle = savedStateHandle;
		this.cache = new LinkedHashMap<>();
		this.messageLiveData = new MutableLiveData<>();
		// Bound to the saved-state key, so setting this LiveData also updates the stored value.
		this.selectedTabIndex = savedStateHandle.getLiveData("selected_nav_tab_index");
		this.isOffline = new MutableLiveData<>(Boolean.FALSE);
		this.offlineAlert = new MutableLiveData<>(Boolean.FALSE);
	}

	public final MutableLiveData<HomeResponse> getHomeLiveData() {
		// The field is public and not final, so a null is replaced rather than returned.
		if (this.homeLiveData == null) {
			this.homeLiveData = new MutableLiveData<>();
		}

		return this.homeLiveData;
	}

	public final MutableLiveData<HomeBodyResponse> getHomeBodyLiveData() {
		if (this.homeBodyLiveData == null) {
			this.homeBodyLiveData = new MutableLiveData<>();
		}

		return this.homeBodyLiveData;
	}

	@Override
	public final void onCleared() {
		// Cancels coroutines started in viewModelScope with no cause when the ViewModel is
		// cleared.
		CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(this), null);
	}

	public final boolean checkInternetConnection() {
		boolean connected;
		try {
			// An InetAddress never equals a String, so any lookup that returns gives true; only a
			// thrown exception gives false.
			connected = !InetAddress.getByName("google.com").equals("");
		} catch (Exception e) {
			// Only a change is posted: the observers check again on each value, so reposting the
			// same one would loop.
			if (!Boolean.TRUE.equals(this.isOffline.getValue())) {
				// postValue hands both values to the main thread, so this branch can run from a
				// background thread.
				this.isOffline.postValue(Boolean.TRUE);
				this.offlineAlert.postValue(Boolean.TRUE);
			}
			connected = false;
		}

		return connected;
	}
}
