package tasks

import com.cylanex.store.ui.splash.SplashViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import kotlin.coroutines.Continuation

/**
 * Sends the stored token to the server's check; its answer goes to checkResult, and no answer
 * shows the error panel through loading.
 */
class SendTokenCoroutine(private val viewModel: SplashViewModel, private val body: JsonObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = viewModel.repository.check(body)) {
            is ApiResult.Success -> viewModel.checkResult.value = response.data
            else -> viewModel.loading.value = true
        }
    }
}
