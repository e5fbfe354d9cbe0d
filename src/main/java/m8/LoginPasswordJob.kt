package m8

import com.google.gson.k_2
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import y7.ApiResult

/**
 * Login progress goes through signupLoading; only a success result writes loginResponse, other
 * results leave it unchanged.
 */
suspend fun loginPasswordJob(viewModel: LoginViewModel, req: k_2) {
    viewModel.run {
        signupLoading.value = true
        when (val response = repository.loginPassword(req)) {
            is ApiResult.Success -> {
                loginResponse.value = response.data
                signupLoading.value = false
            }
            else -> {}
        }
    }
}
