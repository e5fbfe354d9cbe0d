package order.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.cylanex.store.ui.order.OrderViewModel
import app.entities.User

suspend fun addUser(viewModel: OrderViewModel,
                        userRequest: User){
    // The response is discarded, so callers get no success or failure signal.
    viewModel.api.saveSession(userRequest)

}

/** addUser as a coroutine block that Java and the fragments hand to launch. */
class AddUserCoroutine(private val viewModel: OrderViewModel, private val userRequest: User, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addUser(viewModel, userRequest)
}
