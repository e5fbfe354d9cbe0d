/*
 * Submits a signup request through the repository and publishes a Success reply on signupResponse,
 * both as a suspend function and as a block that wraps it for a launch.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import network.ApiResult

suspend fun signupJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        // Unlike loginPasswordJob, this touches no loading flag, and any result other than Success
        // leaves signupResponse unchanged.
        when (val response = repository.signup(req)) {
            is ApiResult.Success -> {
                signupResponse.value = response.data
            }
            else -> {}
        }
    }
}

/** signupJob as a coroutine block that Java hands to launch. */
class SignupJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = signupJob(viewModel, req)
}
