/*
 * A payment option list; each entry has id, name, an integer price and bsku.
 */
package com.cylanex.store.models.payment

import androidx.annotation.Keep

@Keep
data class PaymentResponse(val success: Boolean, val data: List<Data>)

@Keep
data class Data(val id: String, val name: String, val price: Int, val bsku: String)
