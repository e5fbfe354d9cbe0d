/*
 * Fetches the user's order count from a coroutine and reports it through the view model's live
 * data. A success posts the count, and any other result raises the failed-payment flag.
 */
package order.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.order.OrderViewModel
import network.ApiResult

suspend fun requestUserOrdersCount(
    viewModel: OrderViewModel,
    jsonObject: JsonObject,
) {

    val response = viewModel.api.userOrdersCount(jsonObject)
    when (response) {
        is ApiResult.Success -> {
            // postValue hands the value to the main thread, so observers may see only the last of
            // several quick posts.
            viewModel.ordersCount.postValue(response.data!!)
        }
        else -> {
            // Every non-success result lands here.
            viewModel.paymentFailed.postValue(true)
        }
    }
}

/** requestUserOrdersCount as a coroutine block that Java and the fragments hand to launch. */
class RequestUserOrdersCountCoroutine(private val jsonObject: JsonObject, private val viewModel: OrderViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestUserOrdersCount(viewModel, jsonObject)
}
