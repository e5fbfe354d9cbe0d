package tasks

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.entities.User
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.check.CheckResponse
import com.cylanex.store.ui.splash.SplashFragment
import kotlinx.coroutines.launch

/**
 * The stored token's check: an accepted token saves the user and opens the store; a rejected one
 * says why and goes to the phone screen.
 */
class TokenObserver(private val fragment: SplashFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val response = value as CheckResponse? ?: return Unit
        val viewModel = fragment.splashViewModel
        // One answer is handled: a retried start may have sent the check, and observed it, more than once.
        viewModel.checkResult.removeObservers(fragment.viewLifecycleOwner)
        if (response.success) {
            viewModel.viewModelScope.launch {
                viewModel.repository.saveSession(User(1, response.data.mobile, response.data.token, response.data.wallet.toString()))
            }
            fragment.startActivity(Intent(fragment.requireActivity(), MainActivity::class.java))
            fragment.requireActivity().finish()
        } else {
            AppUtils.showToast(fragment.requireContext(), response.message)
            AppUtils.findNavControllerWithId(R.id.splashFragment, fragment)?.navigate(R.id.action_splashFragment_to_loginFragment)
        }
        return Unit
    }
}
