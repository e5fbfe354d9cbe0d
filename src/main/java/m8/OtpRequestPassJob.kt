package m8

import com.google.gson.k_2
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import y7.ApiResult

/**
 * Sets no loading flag; a success result alone updates otpResendResponse, other results change
 * nothing.
 */
suspend fun otpRequestPassJob(viewModel: LoginViewModel, req: k_2) {
    viewModel.run {
        when (val response = repository.otpPass(req)) {
            is ApiResult.Success -> {
                otpResendResponse.value = response.data
            }
            else -> {}
        }
    }
}
