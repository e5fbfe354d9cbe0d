/*
 * ViewModel that stores its Repository and exposes help, a MutableLiveData starting empty; no
 * method here reads the repository or posts a value.
 */
package com.cylanex.store.ui.help;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cylanex.store.models.help.HelpResponse;

import data.repository.Repository;

public final class HelpViewModel extends ViewModel {
    public final Repository repository;
    public final MutableLiveData<HelpResponse> help;

    public HelpViewModel(Repository repository) {
        super();
        this.repository = repository;
        this.help = new MutableLiveData<>();
    }
}
