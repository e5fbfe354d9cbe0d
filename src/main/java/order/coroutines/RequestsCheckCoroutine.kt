/*
 * Runs a check request for the given payment data from a coroutine. A success publishes the
 * returned status through checkResponse, and any other result only clears the loading flag.
 */
package order.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject
import com.cylanex.store.ui.order.OrderViewModel
import network.ApiResult

suspend fun requestsCheck(viewModel: OrderViewModel, stripeData: JsonObject){


    val response = viewModel.api.check(stripeData)
    when (response) {
        is ApiResult.Success -> {
            val checkStatus = response.data!!
            viewModel.checkResponse.postValue(checkStatus)
        }
        else -> {
            // Only this path clears isLoading. On success this function does not touch it.
            viewModel.isLoading.postValue(false)
        }
    }
}

/** requestsCheck as a coroutine block that Java and the fragments hand to launch. */
class RequestsCheckCoroutine(private val stripeData: JsonObject, private val viewModel: OrderViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestsCheck(viewModel, stripeData)
}
