/*
 * Asks the repository's otpPass call for an OTP and publishes a Success reply on
 * otpResendResponse.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import network.ApiResult

suspend fun otpRequestPassJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        // No loading flag is set or cleared here, and any result other than Success leaves
        // otpResendResponse unchanged, so observers see no sign of a failed call.
        when (val response = repository.otpPass(req)) {
            is ApiResult.Success -> {
                otpResendResponse.value = response.data
            }
            else -> {}
        }
    }
}

/** otpRequestPassJob as a coroutine block that Java hands to launch. */
class OtpRequestPassJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = otpRequestPassJob(viewModel, req)
}
