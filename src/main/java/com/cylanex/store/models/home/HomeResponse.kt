/*
 * A home reply: categories of id, name and image, plus a discount banner with an active flag.
 */
package com.cylanex.store.models.home

import androidx.annotation.Keep

@Keep
data class HomeResponse(val success: Boolean, val data: List<Data>, val discount: Discount)

@Keep
data class Data(val id: String, val name: String, val img: String)

@Keep
data class Discount(val active: Boolean, val img: String, val id: String)
