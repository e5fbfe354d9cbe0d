/*
 * A signup reply whose data reuses the login Data: token, invite_code and wallet.
 */
package com.cylanex.store.models.login.signup

import androidx.annotation.Keep
import com.cylanex.store.models.login.login.Data

@Keep
data class SignupResponse(val success: Boolean, val message: String, val data: Data)
