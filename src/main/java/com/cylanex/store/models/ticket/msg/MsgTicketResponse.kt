/*
 * A ticket messages reply; each message has id, creation time, text, rule and an image URL.
 */
package com.cylanex.store.models.ticket.msg

import androidx.annotation.Keep

@Keep
data class MsgTicketResponse(val success: Boolean, val message: String, val data: List<Data>)

@Keep
data class Data(val id: String, val createdAt: String, val text: String, val rule: String, val imageUrl: String)
