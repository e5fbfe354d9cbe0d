/*
 * Runs as a coroutine block that calls apiService.payments with the body. postValue hands the
 * value to the main thread, so this block may run on any thread. A success result goes to
 * paymentResult and is dropped if that field is null; any other result sets errorState to true.
 */
package viewmodel

import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import kotlin.coroutines.Continuation

/** Fetches the wallet top-up options into paymentResult; it runs off the main thread. */
class PaymentRequestLambda(private val viewModel: ProfileViewModel, private val body: JsonObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.apiService.payments(body)) {
            is ApiResult.Success -> viewModel.paymentResult?.postValue(result.data)
            else -> viewModel.errorState.postValue(true)
        }
    }
}
