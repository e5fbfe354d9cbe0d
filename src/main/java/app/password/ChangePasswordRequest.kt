/*
 * A suspend block for a coroutine launcher. It sends the body through the view model's API service
 * and posts the outcome to defaultResult.
 */
package app.password

import com.cylanex.store.models.defualt.Data
import com.cylanex.store.models.defualt.DefualtResponse
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import kotlin.coroutines.Continuation

/** Changes the signed-in user's password; the answer lands in defaultResult. It runs off the main thread. */
class ChangePasswordRequest(private val viewModel: ProfileViewModel, private val body: JsonObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.apiService.setPasswordByJwt(body)
        // Any result that is not a success becomes a failed DefualtResponse with a fixed message,
        // so observers always get a response; nothing is posted when defaultResult is null.
        viewModel.defaultResult?.postValue(if (result is ApiResult.Success) result.data else DefualtResponse(false, "Could not reach the server", Data()))
    }
}
