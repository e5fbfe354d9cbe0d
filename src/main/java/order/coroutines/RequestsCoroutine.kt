package order.coroutines

import com.google.gson.JsonObject
import com.cylanex.store.ui.order.OrderViewModel
import network.ApiResult

    suspend fun requests(viewModel: OrderViewModel, stripeData: JsonObject){

       val response = viewModel.api.addOrder(stripeData)
        when (response) {
            is ApiResult.Success -> {
                // The !! throws if a success carries no data.
                viewModel.defaultResponse.value = response.data!!
            }
            else -> {
                viewModel.paymentFailed.value = true
            }
        }
    }
