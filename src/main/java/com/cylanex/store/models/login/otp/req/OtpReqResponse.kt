/*
 * A code-request reply: success, message, and data holding the mobile and a nested NewOtp with
 * temp.
 */
package com.cylanex.store.models.login.otp.req

import androidx.annotation.Keep

@Keep
data class OtpReqResponse(val success: Boolean, val message: String, val data: Data)

@Keep
data class Data(val mobile: String, val newOtp: NewOtp)

@Keep
data class NewOtp(val temp: String)
