/*
 * Ignores a null response, and also any response that arrives while the fragment has no binding.
 * Otherwise the progress bar hides and, depending on success, exactly one of the error panel and
 * the service list shows. Only a success replaces the list's content.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import com.cylanex.store.models.services.ServiceResponse
import com.cylanex.store.ui.service.ServiceFragment

/** Shows a product's service groups, or the error panel with its try-again button. */
class ServicesObserver(private val fragment: ServiceFragment) : Observer<ServiceResponse?> {
    override fun onChanged(value: ServiceResponse?) {
        value ?: return
        val binding = fragment.binding ?: return
        binding.prg.visibility = View.GONE
        binding.error.visibility = if (value.success) View.GONE else View.VISIBLE
        binding.serviceRecycler.visibility = if (value.success) View.VISIBLE else View.GONE
        if (value.success) fragment.adapter.differ.submitList(value.data)
    }
}
