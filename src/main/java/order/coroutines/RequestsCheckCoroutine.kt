package order.coroutines

import com.google.gson.JsonObject
import com.cylanex.store.ui.order.OrderViewModel
import network.ApiResult

suspend fun requestsCheck(viewModel: OrderViewModel, stripeData: JsonObject){


    val response = viewModel.api.check(stripeData)
    when (response) {
        is ApiResult.Success -> {
            // The !! throws if a success carries no data.
            val checkStatus = response.data!!
            viewModel.checkResponse.value = checkStatus
        }
        else -> {
            viewModel.isLoading.value = true
        }
    }
}
