/*
 * Holds the splash state shared through the activity. loading starts FALSE, so its observer runs
 * at once. updateResult and checkResult start empty, so their observers first run when a result is
 * set.
 */
package com.cylanex.store.ui.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cylanex.store.models.check.CheckResponse;
import com.cylanex.store.models.update.UpdateResponse;

import data.repository.Repository;

public final class SplashViewModel extends ViewModel {

    public final Repository repository;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<UpdateResponse> updateResult = new MutableLiveData<>();

    public final MutableLiveData<CheckResponse> checkResult = new MutableLiveData<>();

    public SplashViewModel(Repository repository) {
        this.repository = repository;
    }

}
