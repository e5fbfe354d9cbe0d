package m8

import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import x7.User

/**
 * Stores the given user as the session through the view model's repository.
 */
suspend fun addUserJob(viewModel: LoginViewModel, data: User) {
    viewModel.run {
        repository.saveSession(data)
    }
}
