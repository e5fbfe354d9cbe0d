package order.coroutines

import com.cylanex.store.ui.order.OrderViewModel
import app.entities.User

suspend fun addUser(viewModel: OrderViewModel,
                        userRequest: User){
    // The response is discarded, so callers get no success or failure signal.
    viewModel.api.saveSession(userRequest)

}
