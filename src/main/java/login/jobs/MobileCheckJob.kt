/*
 * Posts a mobile-number check through the repository, marks otpVerifyLoading while it runs and
 * publishes a Success reply to defaultResponse.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import network.ApiResult

suspend fun mobileCheckJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        // Raised before the suspend call, so it is already true when the request starts.
        otpVerifyLoading.value = true
        when (val response = repository.mobileCheck(req)) {
            is ApiResult.Success -> {
                // Any result other than Success writes neither defaultResponse nor
                // otpVerifyLoading.
                defaultResponse.value = response.data
                otpVerifyLoading.value = false
            }
            else -> {}
        }
    }
}

/** mobileCheckJob as a coroutine block that Java hands to launch. */
class MobileCheckJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mobileCheckJob(viewModel, req)
}
