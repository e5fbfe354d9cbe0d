package m8

import com.google.gson.k_2
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import y7.ApiResult

/**
 * Calls repository.signup with no loading flag; only a success result updates signupResponse.
 */
suspend fun requestsJob(viewModel: LoginViewModel, req: k_2) {
    viewModel.run {
        when (val response = repository.signup(req)) {
            is ApiResult.Success -> {
                signupResponse.value = response.data
            }
            else -> {}
        }
    }
}
