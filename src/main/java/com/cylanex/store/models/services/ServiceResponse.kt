/*
 * A service reply made of groups. Each group is a Parent title plus ServiceItems with id, name,
 * image, texts, an integer price, and lists of options, properties and inputs.
 */
package com.cylanex.store.models.services

import androidx.annotation.Keep

@Keep
data class ServiceResponse(val success: Boolean, val data: List<Data>)

@Keep
data class Data(val parent: Parent, val list: List<ServiceItem>)

@Keep
data class Parent(val title: String)

@Keep
data class ServiceItem(
    val id: String, val name: String, val img: String, val dec: String, val help: String,
    val price: Int, val options: List<String>, val properties: List<String>, val inputs: List<String>
)
