/*
 * Loads orders one page at a time and keeps a running list in the view model. Each call writes
 * currentPage into the request. A success advances the page, appends the new orders to
 * cachedOrders and publishes the whole list. Calls should run one after another, because the page
 * is read before the request and advanced only after its reply.
 */
package order.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.cylanex.store.ui.order.OrderViewModel
import network.ApiResult

    suspend fun requestsOrderList(stripeData: JsonObject,
                                  viewModel: OrderViewModel){
        // JsonObject.add replaces an existing "page" member, so the same request object can be
        // reused.
        stripeData.add("page", JsonPrimitive(viewModel.currentPage))
        val response = viewModel.api.orderList(stripeData)
        when (response) {
            is ApiResult.Success -> {
                val orders = response.data

                orders?.let {
                    // Example: from 0, the first success sends page 0 and leaves currentPage at 1.
                    // A failure or null body leaves it unchanged, so the same page is asked for
                    // again.
                    viewModel.currentPage++
                    if (viewModel.cachedOrders == null) {
                        viewModel.cachedOrders = it
                    } else {
                        val data = it.data
                        viewModel.cachedOrders?.data?.let { it1 -> data?.let { it2 ->
                            it1.addAll(
                                    it2
                                )
                        } }
                    }

                    viewModel.ordersPage.postValue(viewModel.cachedOrders ?: it)
                }
            }
            else -> {
                viewModel.isLoading.postValue(false)
            }
        }
    }

/** requestsOrderList as a coroutine block that Java and the fragments hand to launch. */
class RequestsOrderListCoroutine(private val stripeData: JsonObject, private val viewModel: OrderViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestsOrderList(stripeData, viewModel)
}
