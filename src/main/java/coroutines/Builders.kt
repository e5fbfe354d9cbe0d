package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Java's way into kotlinx.coroutines' launch with its defaults: bit 1 of [defaults] leaves the
 * context empty, bit 2 starts the coroutine the default way; [block] is a suspend lambda.
 */
object Builders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int = 0, block: suspend CoroutineScope.() -> Unit, defaults: Int = 2): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
            block
        )
}
