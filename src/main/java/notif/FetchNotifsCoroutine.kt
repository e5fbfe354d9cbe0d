/*
 * Runs as a coroutine block that asks the repository for the messages. It sets messageResult only
 * on a success result, so a failed check leaves the last value, and its observers, untouched.
 */
package notif

import com.cylanex.store.ui.notifaction.NotifViewModel
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import kotlin.coroutines.Continuation

/** Fetches the store's messages into messageResult. */
class FetchNotifsCoroutine(private val viewModel: NotifViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.checkMessages()
        if (result is ApiResult.Success) viewModel.messageResult.value = result.data
    }
}
