package order.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.cylanex.store.ui.order.OrderViewModel
import com.google.gson.JsonObject
import network.ApiResult

    suspend fun addCaffeRequests(viewModel: OrderViewModel,
                                 stripeData: JsonObject) {


        val response = viewModel.api.checkPay(stripeData)
        when (response) {
            is ApiResult.Success -> {
                // The !! throws if a success carries no data; an error leaves checkPayResult
                // unchanged.
                viewModel.checkPayResult.postValue(response.data!!)
             }
            is ApiResult.Error -> {

            }
        }
        // The payment check has ended, whatever its outcome: MainActivity hides its progress bar.
        viewModel.purchaseFinished.postValue(true)
    }

/** addCaffeRequests as a coroutine block that Java and the fragments hand to launch. */
class AddCaffeRequestsCoroutine(private val stripeData: JsonObject, private val viewModel: OrderViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addCaffeRequests(viewModel, stripeData)
}
