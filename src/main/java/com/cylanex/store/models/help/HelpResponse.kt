/*
 * A help list reply: a success flag plus entries of id, title and text.
 */
package com.cylanex.store.models.help

import androidx.annotation.Keep

@Keep
data class HelpResponse(val success: Boolean, val data: List<HelpItem>)

@Keep
data class HelpItem(val id: String, val title: String, val text: String)
