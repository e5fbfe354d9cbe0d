/*
 * A payment history reply; each entry's id, price, confirmed and createdAt are all strings.
 */
package com.cylanex.store.models.payhis

import androidx.annotation.Keep

@Keep
data class PayHisResponse(val success: Boolean, val data: List<Data>)

@Keep
data class Data(val id: String, val price: String, val confirmed: String, val createdAt: String)
