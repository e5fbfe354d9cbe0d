/*
 * Sends a consume-purchases request through the view model's API from a coroutine.
 */
package order.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.order.OrderViewModel

suspend fun requestConsumePurchases(
    viewModel: OrderViewModel,
    jsonObject: JsonObject,
){
    // The call's result is discarded, so neither success nor failure reaches the view model's
    // observers.
    viewModel.api.requestConsumePurchases(jsonObject)


}

/** requestConsumePurchases as a coroutine block that Java and the fragments hand to launch. */
class RequestConsumePurchasesCoroutine(private val jsonObject: JsonObject, private val viewModel: OrderViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestConsumePurchases(viewModel, jsonObject)
}
