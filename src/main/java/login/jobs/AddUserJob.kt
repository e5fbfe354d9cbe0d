/*
 * Stores a User as the session through the view model's repository, both as a suspend function and
 * as a block that wraps it for a launch.
 */
package login.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import app.entities.User

suspend fun addUserJob(viewModel: LoginViewModel, data: User) {
    viewModel.run {
        // No loading flag or result field on the view model changes here.
        repository.saveSession(data)
    }
}

/** addUserJob as a coroutine block that Java hands to launch. */
class AddUserJob(private val viewModel: LoginViewModel, private val data: User, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addUserJob(viewModel, data)
}
