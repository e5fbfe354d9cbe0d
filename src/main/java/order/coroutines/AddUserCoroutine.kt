package order.coroutines

import com.cylanex.store.ui.order.OrderViewModel
import request.UserRequest

suspend fun addUser(viewModel: OrderViewModel,
                        userRequest: UserRequest){
    // The response is discarded, so callers get no success or failure signal.
    viewModel.api.saveSession(userRequest)

}
