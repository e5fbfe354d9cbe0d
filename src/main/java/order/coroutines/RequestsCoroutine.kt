package order.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.order.OrderViewModel
import com.cylanex.store.models.defualt.Data
import com.cylanex.store.models.defualt.DefualtResponse
import network.ApiResult

    suspend fun requests(viewModel: OrderViewModel, stripeData: JsonObject){

       val response = viewModel.api.addOrder(stripeData)
        when (response) {
            is ApiResult.Success -> {
                // The !! throws if a success carries no data.
                viewModel.defaultResponse.postValue(response.data!!)
            }
            else -> {
                viewModel.paymentFailed.postValue(true)
                // The order screen shows the failure and takes the order again.
                viewModel.defaultResponse.postValue(DefualtResponse(false, "Could not reach the server", Data()))
            }
        }
    }

/** requests as a coroutine block that Java and the fragments hand to launch. */
class RequestsCoroutine(private val stripeData: JsonObject, private val viewModel: OrderViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requests(viewModel, stripeData)
}
