/*
 * A payment-check reply: success, message and a data payload.
 */
package com.cylanex.store.models.paycheck

import androidx.annotation.Keep

@Keep
data class CheckPayResponse(val success: Boolean, val message: String, val data: Data)
