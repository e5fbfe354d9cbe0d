/*
 * Runs as a coroutine block that sends the ticket body through the repository. addTicketResult is
 * set in both outcomes, with a non-success result turned into a failed DefualtResponse with a
 * fixed message and an empty Data, which the screen reads like any refusal.
 */
package tickettasks

import com.cylanex.store.models.defualt.DefualtResponse
import com.cylanex.store.ui.ticket.TicketViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import kotlin.coroutines.Continuation

/** Opens a support ticket; the answer lands in addTicketResult. */
class AddTicketJob(private val viewModel: TicketViewModel, private val body: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.addTicketList(body)
        viewModel.addTicketResult.value = if (result is ApiResult.Success) result.data else DefualtResponse(false, "Could not reach the server", com.cylanex.store.models.defualt.Data())
    }
}
