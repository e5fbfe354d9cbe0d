package m8

import com.google.gson.k_2
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import y7.ApiResult

/**
 * Only a success result writes otpRequestResponse; other results leave it holding its previous
 * value.
 */
suspend fun otpRequestJob(viewModel: LoginViewModel, req: k_2) {
    viewModel.run {
        val response = repository.loginOtp(req)
        loadingState.value = true
        when (response) {
            is ApiResult.Success -> {
                otpRequestResponse.value = response.data
            }
            else -> {}
        }
    }
}
