package m8

import com.google.gson.k_2
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import y7.ApiResult

/**
 * Uses the same otpRequestLoading flag as otpVerifyJob; only success writes
 * otpVerifyResendResponse.
 */
suspend fun otpVerifyPassJob(viewModel: LoginViewModel, req: k_2) {
    viewModel.run {
        val response = repository.otpVerifyPass(req)
        otpRequestLoading.value = true
        when (response) {
            is ApiResult.Success -> {
                otpVerifyResendResponse.value = response.data
            }
            else -> {}
        }
    }
}
