/*
 * A code-check reply: success, message and a separate status flag.
 */
package com.cylanex.store.models.login.otp.verify

import androidx.annotation.Keep

@Keep
data class OtpVerfyResponse(val success: Boolean, val message: String, val status: Boolean)
