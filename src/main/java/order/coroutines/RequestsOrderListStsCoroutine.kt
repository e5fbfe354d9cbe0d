/*
 * Pages through the status order list with its own counter, totalPages, and its own buffer,
 * pendingOrders. When loadNextPage is true, both are cleared first, so the request starts again at
 * page 0. Each success appends the page's orders and posts the accumulated list through
 * ordersUpdate.
 */
package order.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.cylanex.store.ui.order.OrderViewModel
import network.ApiResult

suspend fun requestsOrderListSts(
    loadNextPage: Boolean,
    viewModel: OrderViewModel,
    stripeData: JsonObject,
) {
    // Passing true drops the previous pages and requests page 0, so the old list is replaced, not
    // extended.
    if (loadNextPage) {
        viewModel.totalPages = 0
        viewModel.pendingOrders = null
    }
    val page = viewModel.totalPages
    stripeData.add("page", JsonPrimitive(page))
    val response = viewModel.api.orderListSts(stripeData)

    when (response) {
        is ApiResult.Success -> {
            val orders = response.data

            orders?.let {
                // totalPages counts the pages already received, so it is also the next page to
                // request. After pages 0 and 1 it is 2.
                viewModel.totalPages++
                if (viewModel.pendingOrders == null) {
                    viewModel.pendingOrders = it
                } else {
                    val data = it.data
                    viewModel.pendingOrders?.data?.let { it1 -> data?.let { it2 ->
                        it1.addAll(
                            it2
                        )
                    } }
                }

                viewModel.ordersUpdate.postValue(viewModel.pendingOrders ?: it)
            }
        }
        else -> {
            // A failure leaves totalPages and pendingOrders as they were, apart from a restart,
            // which has already cleared them.
            viewModel.isLoading.postValue(false)
        }
    }
}

/** requestsOrderListSts as a coroutine block that Java and the fragments hand to launch. */
class RequestsOrderListStsCoroutine(private val loadNextPage: Boolean, private val viewModel: OrderViewModel, private val stripeData: JsonObject, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestsOrderListSts(loadNextPage, viewModel, stripeData)
}
