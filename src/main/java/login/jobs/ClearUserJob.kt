/*
 * Clears the stored session through the view model's repository, both as a suspend function and as
 * a block that wraps it for a launch.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel

suspend fun clearUserJob(viewModel: LoginViewModel) {
    viewModel.run {
        // Nothing reports completion, and no view model field changes.
        repository.clearSession()
    }
}

/** clearUserJob as a coroutine block that Java hands to launch. */
class ClearUserJob(private val viewModel: LoginViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearUserJob(viewModel)
}
