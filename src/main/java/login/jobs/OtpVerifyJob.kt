/*
 * Sends an OTP verification through the repository's otpVerfy call and publishes a Success reply
 * on otpVerifyResponse.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import network.ApiResult

suspend fun otpVerifyJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        val response = repository.otpVerfy(req)
        // otpRequestLoading goes false once the call returns, whatever its result; only Success
        // then writes otpVerifyResponse, and this job never sets the flag true.
        otpRequestLoading.value = false
        when (response) {
            is ApiResult.Success -> {
                otpVerifyResponse.value = response.data
            }
            else -> {}
        }
    }
}

/** otpVerifyJob as a coroutine block that Java hands to launch. */
class OtpVerifyJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = otpVerifyJob(viewModel, req)
}
