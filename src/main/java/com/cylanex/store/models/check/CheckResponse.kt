/*
 * A reply holding success and message, plus data with a mobile, a token and an integer wallet.
 */
package com.cylanex.store.models.check

import androidx.annotation.Keep

@Keep
data class CheckResponse(val success: Boolean, val message: String, val data: Data)

@Keep
data class Data(val mobile: String, val token: String, val wallet: Int)
