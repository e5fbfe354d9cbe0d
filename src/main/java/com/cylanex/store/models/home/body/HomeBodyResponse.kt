/*
 * One category's products, each with id, name, image, category and description.
 */
package com.cylanex.store.models.home.body

import androidx.annotation.Keep

@Keep
data class HomeBodyResponse(val success: Boolean, val data: List<Data>)

@Keep
data class Data(val id: String, val name: String, val img: String, val cat: String, val decription: String)
