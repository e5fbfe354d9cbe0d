/*
 * A ticket list reply; each ticket has id, show_id, an integer sts, a subject and a creation time.
 */
package com.cylanex.store.models.ticket.list

import androidx.annotation.Keep

@Keep
data class TicketListResponse(val success: Boolean, val message: String, val data: List<Data>)

@Keep
data class Data(val id: String, val show_id: String, val sts: Int, val subject: String, val createdAt: String)
