/*
 * Holds a Repository and one MutableLiveData for the message response, which stays empty until
 * something posts a value to it.
 */
package com.cylanex.store.ui.notifaction;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cylanex.store.models.message.MessageResponse;

import data.repository.Repository;

public final class NotifViewModel extends ViewModel {
    public final Repository repository;

    public final MutableLiveData<MessageResponse> messageResult;

    public NotifViewModel(Repository repository) {
        this.repository = repository;
        messageResult = new MutableLiveData<>();
    }
}
