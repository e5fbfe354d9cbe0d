/*
 * Sends a login request through the repository and publishes the reply on the view model, using
 * signupLoading to mark the call in progress.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import network.ApiResult

suspend fun loginPasswordJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        // Set before the suspend call, so observers see loading for the whole request.
        signupLoading.value = true
        when (val response = repository.login(req)) {
            is ApiResult.Success -> {
                // Only a Success writes loginResponse and clears signupLoading; any other result
                // returns with both as they were.
                loginResponse.value = response.data
                signupLoading.value = false
            }
            else -> {}
        }
    }
}

/** loginPasswordJob as a coroutine block that Java hands to launch. */
class LoginPasswordJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loginPasswordJob(viewModel, req)
}
