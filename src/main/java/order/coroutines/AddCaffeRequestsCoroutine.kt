package order.coroutines

import com.cylanex.store.ui.order.OrderViewModel
import com.google.gson.JsonObject
import network.ApiResult

    suspend fun addCaffeRequests(viewModel: OrderViewModel,
                                 stripeData: JsonObject) {


        val response = viewModel.api.checkCafe(stripeData)
        when (response) {
            is ApiResult.Success -> {
                // The !! throws if a success carries no data; an error leaves checkPayResult
                // unchanged.
                viewModel.checkPayResult.value = response.data!!
             }
            is ApiResult.Error -> {

            }
        }
    }
