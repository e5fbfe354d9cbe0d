package app.billing

import com.cylanex.store.MainActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import order.coroutines.requests
import kotlin.coroutines.Continuation

/** Places the order that a paid top-up was for; its answer lands in the order view model. */
class PaymentCoroutine(private val activity: MainActivity, private val json: JsonObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requests(activity.orderViewModel, json)
}
