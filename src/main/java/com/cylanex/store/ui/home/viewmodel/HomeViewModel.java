package com.cylanex.store.ui.home.viewmodel;

import a0.b_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import c2.c0_2;

import com.cylanex.store.models.home.HomeResponse;
import com.cylanex.store.models.home.body.HomeBodyResponse;
import com.cylanex.store.models.message.MessageResponse;

import java.net.InetAddress;
import java.util.LinkedHashMap;

import data.repository.Repository;

public final class HomeViewModel extends ViewModel {
	public final Repository repository;
	public final SavedStateHandle savedStateHandle;
	public final LinkedHashMap cache;
	public final MutableLiveData<MessageResponse> messageLiveData;
	public MutableLiveData<HomeResponse> homeLiveData;
	public final MutableLiveData selectedTabIndex;
	public MutableLiveData<HomeBodyResponse> homeBodyLiveData;
	public final MutableLiveData<Boolean> isOffline;
	public final MutableLiveData<Boolean> offlineAlert;

	public HomeViewModel(Repository repository, SavedStateHandle savedStateHandle) {
		super();
		this.repository = repository;
		this.savedStateHandle = savedStateHandle;
		this.cache = new LinkedHashMap();
		this.messageLiveData = new MutableLiveData<>();
		// Reuses a MutableLiveData already stored in c under this key, so repeated constructions
		// share one instance.
		LinkedHashMap liveDatas = this.savedStateHandle.c;
		Object existing = liveDatas.get("selected_nav_tab_index");
		MutableLiveData liveData = existing instanceof MutableLiveData ? (MutableLiveData) existing : null;
		if (liveData == null) {
			LinkedHashMap regular = this.savedStateHandle.a;
			if (regular.containsKey("selected_nav_tab_index")) {
				// Seeded from the value in a when the key is present; otherwise it starts without
				// a value.
				liveData = new SavedStateHandle.b_2<>(this.savedStateHandle, regular.get("selected_nav_tab_index"));
			} else {
				liveData = new SavedStateHandle.b_2<>(this.savedStateHandle);
			}

			liveDatas.put("selected_nav_tab_index", liveData);
		}

		this.selectedTabIndex = liveData;
		// Both flags start FALSE.
		this.isOffline = new MutableLiveData<>(Boolean.FALSE);
		this.offlineAlert = new MutableLiveData<>(Boolean.FALSE);
	}

	/**
	 * Created on first call; reading the field directly before that gives null.
	 */
	public final MutableLiveData<HomeResponse> getHomeLiveData() {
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
		c0_2.d(b_2.l(this));
	}

	/**
	 * The lookup blocks, so call this off the main thread. Any failure sets both flags TRUE.
	 * Success never resets them.
	 */
	public final boolean checkInternetConnection() {
		boolean connected;
		try {
			connected = !InetAddress.getByName("google.com").equals("");
		} catch (Exception e) {
			this.isOffline.j(Boolean.TRUE);
			this.offlineAlert.j(Boolean.TRUE);
			connected = false;
		}

		return connected;
	}
}
