package tasks

import com.cylanex.store.ui.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import kotlin.coroutines.Continuation

/**
 * Asks the server for the newest version. An answer goes to updateResult and hides the error
 * panel; no answer shows it through loading.
 */
class FetchUpdateCoroutine(private val viewModel: SplashViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = viewModel.repository.update()) {
            is ApiResult.Success -> {
                viewModel.loading.value = false
                viewModel.updateResult.value = response.data
            }
            else -> viewModel.loading.value = true
        }
    }
}
