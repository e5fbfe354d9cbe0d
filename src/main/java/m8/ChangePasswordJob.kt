package m8

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import network.ApiResult

/**
 * Only a success result writes defaultResponseAlt; any other ApiResult leaves it holding its
 * previous value.
 */
suspend fun changePasswordJob(viewModel: LoginViewModel, req: JsonObject) {
    viewModel.run {
        defaultLoading.value = true
        when (val response = repository.changePassword(req)) {
            is ApiResult.Success -> {
                defaultResponseAlt.value = response.data
                defaultLoading.value = false
            }
            else -> {}
        }
    }
}

/** changePasswordJob as a coroutine block that Java hands to launch. */
class ChangePasswordJob(private val viewModel: LoginViewModel, private val req: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = changePasswordJob(viewModel, req)
}
