package m8

import com.google.gson.k_2
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import y7.ApiResult

/**
 * Progress goes through otpRequestLoading; only a success result writes otpVerifyResponse, other
 * results change nothing else.
 */
suspend fun otpVerifyJob(viewModel: LoginViewModel, req: k_2) {
    viewModel.run {
        val response = repository.loginOtpVerify(req)
        otpRequestLoading.value = true
        when (response) {
            is ApiResult.Success -> {
                otpVerifyResponse.value = response.data
            }
            else -> {}
        }
    }
}
