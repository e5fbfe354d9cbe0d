package m8

import com.google.gson.k_2
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import y7.ApiResult

/**
 * Mobile check reports progress through otpVerifyLoading and its result through defaultResponse,
 * the latter only on success.
 */
suspend fun mobileCheckJob(viewModel: LoginViewModel, req: k_2) {
    viewModel.run {
        otpVerifyLoading.value = true
        when (val response = repository.mobileCheck(req)) {
            is ApiResult.Success -> {
                defaultResponse.value = response.data
                otpVerifyLoading.value = false
            }
            else -> {}
        }
    }
}
