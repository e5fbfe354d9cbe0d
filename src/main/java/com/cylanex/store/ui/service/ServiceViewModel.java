/*
 * Holds the service screen's request state. requestServices raises loading and starts ServicesJob
 * in viewModelScope with the request body. onCleared cancels that scope, so a job still running
 * stops when the model is discarded.
 */
package com.cylanex.store.ui.service;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScopeKt;

import com.cylanex.store.models.services.ServiceResponse;

import com.google.gson.JsonObject;

import coroutines.Builders;
import data.repository.Repository;

public final class ServiceViewModel extends ViewModel {

    public final Repository repository;

    public ServiceViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Has no initial value, so its observers first run when requestServices sets it to true.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<ServiceResponse> services = new MutableLiveData<>();

    @Override
    public final void onCleared() {
        CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(this), null);
    }

    /** Asks the server for a product's service groups; the answer lands in services. */
    public final void requestServices(JsonObject body) {
        // setValue requires the main thread, so requestServices must be called from it.
        loading.setValue(Boolean.TRUE);
        Builders.launch(ViewModelKt.getViewModelScope(this), null, 0, new ServicesJob(this, body, null), 3);
    }
}
