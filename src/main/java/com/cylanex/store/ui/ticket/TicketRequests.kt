package com.cylanex.store.ui.ticket

import com.cylanex.store.models.ticket.list.TicketListResponse
import com.cylanex.store.models.ticket.msg.MsgTicketResponse
import com.google.gson.JsonObject
import network.ApiResult

/** Fetches the user's tickets into ticketList; a failed call leaves a failed answer there. */
suspend fun TicketViewModel.fetchTickets(body: JsonObject) {
    val result = repository.getTicketList(body)
    ticketList.value = if (result is ApiResult.Success) result.data else TicketListResponse(false, "Could not reach the server", emptyList())
}

/** Fetches a ticket's messages into messages; a failed call leaves a failed answer there. */
suspend fun TicketViewModel.fetchMessages(body: JsonObject) {
    val result = repository.getTicketListMessages(body)
    messages.value = if (result is ApiResult.Success) result.data else MsgTicketResponse(false, "Could not reach the server", emptyList())
}
