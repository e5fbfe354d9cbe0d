package observers

import android.view.View
import androidx.lifecycle.Observer
import com.cylanex.store.ui.service.ServiceFragment

/** Shows the services screen's progress while its request runs. */
class LoadingObserver(private val fragment: ServiceFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding?.prg?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
