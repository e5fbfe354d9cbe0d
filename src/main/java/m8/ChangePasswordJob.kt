package m8

import com.google.gson.k_2
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import y7.ApiResult

/**
 * Only a success result writes defaultResponseAlt; any other ApiResult leaves it holding its
 * previous value.
 */
suspend fun changePasswordJob(viewModel: LoginViewModel, req: k_2) {
    viewModel.run {
        defaultLoading.value = true
        when (val response = repository.changePassword(req)) {
            is ApiResult.Success -> {
                defaultResponseAlt.value = response.data
                defaultLoading.value = false
            }
            else -> {}
        }
    }
}
