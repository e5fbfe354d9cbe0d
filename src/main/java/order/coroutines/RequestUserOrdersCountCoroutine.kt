package order.coroutines

import com.google.gson.JsonObject
import com.cylanex.store.ui.order.OrderViewModel
import network.ApiResult

suspend fun requestUserOrdersCount(
    viewModel: OrderViewModel,
    jsonObject: JsonObject,
) {

    val response = viewModel.api.requestUserOrdersCount(jsonObject)
    when (response) {
        is ApiResult.Success -> {
            // The !! throws if a success carries no data.
            viewModel.ordersCount.value = response.data!!
        }
        else -> {
            viewModel.paymentFailed.value = true
        }
    }
}
