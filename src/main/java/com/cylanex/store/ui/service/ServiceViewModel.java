package com.cylanex.store.ui.service;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import core.CoroutineScopes;

import com.cylanex.store.models.services.ServiceResponse;

import data.repository.Repository;

/**
 * Holds the state of the service screen; the repository is injected so the model never builds its
 * own data source.
 */
public final class ServiceViewModel extends ViewModel {

    public final Repository repository;

    public ServiceViewModel(Repository repository) {
        this.repository = repository;
    }

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<ServiceResponse> services = new MutableLiveData<>();

    @Override
    public final void c() {
        CoroutineScopes.cancel(ViewModelKt.getViewModelScope(this));
    }
}
