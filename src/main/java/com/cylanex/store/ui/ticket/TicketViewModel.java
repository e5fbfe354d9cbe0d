/*
 * Holds the ticket screens' state: LiveData for the ticket list, a ticket's messages and a loading
 * flag, and SingleLiveEvent results for adding a ticket and sending a message, kept beside the
 * Repository that supplies data.
 */
package com.cylanex.store.ui.ticket;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cylanex.store.models.defualt.DefualtResponse;
import com.cylanex.store.models.ticket.list.TicketListResponse;
import com.cylanex.store.models.ticket.msg.MsgTicketResponse;

import app.common.SingleLiveEvent;

import data.repository.Repository;

public final class TicketViewModel extends ViewModel {
    public final Repository repository;

    public final MutableLiveData<TicketListResponse> ticketList = new MutableLiveData<>();
    public final SingleLiveEvent<DefualtResponse> addTicketResult = new SingleLiveEvent<>();

    public final MutableLiveData<MsgTicketResponse> messages = new MutableLiveData<>();
    public final SingleLiveEvent<DefualtResponse> sendMessageResult = new SingleLiveEvent<>();

    /**
     * Starts at false so observers get a defined value before any request runs.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public TicketViewModel(Repository repository) {
        this.repository = repository;
    }

}
