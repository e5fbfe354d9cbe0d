/*
 * Requests a login OTP from the repository and publishes a successful reply on otpRequestResponse,
 * clearing loadingState after the call.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import network.ApiResult

suspend fun otpRequestJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        val response = repository.loginOtp(req)
        // Cleared as soon as loginOtp returns and before the result is checked, so it ends false
        // on every result; this job never sets it true.
        loadingState.value = false
        when (response) {
            is ApiResult.Success -> {
                otpRequestResponse.value = response.data
            }
            else -> {}
        }
    }
}

/** otpRequestJob as a coroutine block that Java hands to launch. */
class OtpRequestJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = otpRequestJob(viewModel, req)
}
