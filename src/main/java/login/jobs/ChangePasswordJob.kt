package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import com.cylanex.store.models.defualt.Data
import com.cylanex.store.models.defualt.DefualtResponse
import network.ApiResult

/**
 * A success result writes the server's answer to defaultResponseAlt; any other ApiResult writes a
 * failed one, so the screen can try again.
 */
suspend fun changePasswordJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        defaultLoading.value = true
        when (val response = repository.changePassword(req)) {
            is ApiResult.Success -> {
                defaultResponseAlt.value = response.data
                defaultLoading.value = false
            }
            else -> {
                defaultResponseAlt.value = DefualtResponse(false, "Could not reach the server", Data())
                defaultLoading.value = false
            }
        }
    }
}

/** changePasswordJob as a coroutine block that Java hands to launch. */
class ChangePasswordJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = changePasswordJob(viewModel, req)
}
