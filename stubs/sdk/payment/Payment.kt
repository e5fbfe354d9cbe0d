package payment

import android.content.Context
import app.callbacks.CallbackRegistry
import config.PaymentConfiguration

/**
 * Stand-in for the billing library's client. There is no store app here to pay through: the
 * connection succeeds, a purchase is cancelled, and only a test may mark a product paid, through
 * PaymentConnection.markPaidForTest.
 */
class Payment(context: Context, configuration: PaymentConfiguration) {
    @JvmField val connection = PaymentConnection()
    @JvmField val requests = BillingRequests(connection)

    fun connect(block: CallbackRegistry.() -> Unit): Connection {
        val registry = CallbackRegistry { }
        registry.block()
        registry.onStart.invoke()
        return registry
    }
}
