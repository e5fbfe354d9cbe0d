/*
 * A discount list reply. Each entry carries id, name, image, texts, options, an integer price and
 * discount, and an end-time string.
 */
package com.cylanex.store.models.discount

import androidx.annotation.Keep

@Keep
data class DiscountResponse(val success: Boolean, val data: List<Data>)

@Keep
data class Data(
    val id: String, val name: String, val img: String, val dec: String, val help: String,
    val options: List<String>, val price: Int, val discount: Int, val endTime: String
)
