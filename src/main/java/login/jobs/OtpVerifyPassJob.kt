/*
 * Verifies an OTP through the repository's otpVerifyPass call and publishes a Success reply on
 * otpVerifyResendResponse.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import network.ApiResult

suspend fun otpVerifyPassJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        val response = repository.otpVerifyPass(req)
        // Shares otpRequestLoading with otpVerifyJob: the flag is cleared right after the call
        // returns, on any result, and only Success goes on to write otpVerifyResendResponse.
        otpRequestLoading.value = false
        when (response) {
            is ApiResult.Success -> {
                otpVerifyResendResponse.value = response.data
            }
            else -> {}
        }
    }
}

/** otpVerifyPassJob as a coroutine block that Java hands to launch. */
class OtpVerifyPassJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = otpVerifyPassJob(viewModel, req)
}
