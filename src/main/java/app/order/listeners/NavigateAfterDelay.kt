/*
 * Waits 700 ms, then navigates from the submit screen to the view pager with startingFragmentIndex
 * 1, popping back to the view pager destination. NavigateAfterDelay wraps this suspend function as
 * a block that takes a CoroutineScope.
 */
package app.order.listeners

import android.os.Bundle
import androidx.navigation.navOptions
import app.common.AppUtils
import com.cylanex.store.R
import com.cylanex.store.ui.order.submit.SubmitFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun navigateAfterDelay(fragment: SubmitFragment) {
    delay(700)
    val bundle = Bundle().apply {
        putInt("startingFragmentIndex", 1)
    }
    // Because of the safe call, nothing happens when no controller is found for the submit
    // fragment id.
    AppUtils.findNavControllerWithId(R.id.submitFragment, fragment)?.navigate(
        R.id.action_submitFragment_to_viewPagerFragment,
        bundle,
        navOptions {
            popUpTo(R.id.viewPagerFragment) {}
        })
}

/** navigateAfterDelay as a coroutine block that Java runs. */
class NavigateAfterDelay(private val fragment: SubmitFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = navigateAfterDelay(fragment)
}
