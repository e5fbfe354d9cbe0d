package m8

import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel

/**
 * Empties the repository's session store; none of the view model's live values are changed.
 */
suspend fun clearUserJob(viewModel: LoginViewModel) {
    viewModel.run {
        repository.sessionStore.clear()
    }
}
