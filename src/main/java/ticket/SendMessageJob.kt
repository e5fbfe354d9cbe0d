/*
 * Runs as a coroutine block: the repository gets the body and the file, which may be null, and
 * sendMessageResult is set in both outcomes. A non-success result becomes a failed DefualtResponse
 * with a fixed message and an empty Data, so the screen handles it like a refusal from the server.
 */
package ticket

import com.cylanex.store.models.defualt.DefualtResponse
import com.cylanex.store.ui.ticket.TicketViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import java.io.File
import kotlin.coroutines.Continuation

/** Sends a ticket message, with its picture when there is one; the answer lands in sendMessageResult. */
class SendMessageJob(private val viewModel: TicketViewModel, private val body: JsonObject, private val file: File?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.addTicketListMessages(body, file)
        viewModel.sendMessageResult.value = if (result is ApiResult.Success) result.data else DefualtResponse(false, "Could not reach the server", com.cylanex.store.models.defualt.Data())
    }
}
