/*
 * A message reply: success, and data wrapping a check list of id, title, text and creation time.
 */
package com.cylanex.store.models.message

import androidx.annotation.Keep

@Keep
data class MessageResponse(val success: Boolean, val data: Data)

@Keep
data class Data(val check: List<Check>)

@Keep
data class Check(val id: String, val title: String, val text: String, val createdAt: String)
