package order.coroutines

import com.google.gson.JsonObject
import com.cylanex.store.ui.order.OrderViewModel

suspend fun requestConsumePurchases(
    viewModel: OrderViewModel,
    jsonObject: JsonObject,
){
    // The response is discarded, so callers get no success or failure signal.
    viewModel.api.requestConsumePurchases(jsonObject)


}
