/*
 * A login reply: success, message, and data of a token, an invite code and an integer wallet.
 */
package com.cylanex.store.models.login.login

import androidx.annotation.Keep

@Keep
data class LoginResponse(val success: Boolean, val message: String, val data: Data)

@Keep
data class Data(val token: String, val invite_code: String, val wallet: Int)
