/*
 * Two replies. The orders list wraps each Order, which has an integer price and sts, in a Data.
 * The count reply maps string keys to integers.
 */
package com.cylanex.store.models.orders

import androidx.annotation.Keep

@Keep
data class OrdersListResponse(val success: Boolean, val message: String, val data: MutableList<Data>)

@Keep
data class Data(val order: Order)

@Keep
data class Order(val orderId: String, val name: String, val service: String, val price: Int, val sts: Int, val createdAt: String)

@Keep
data class OrdersCountResponse(val success: Boolean, val data: Map<String, Int>)
