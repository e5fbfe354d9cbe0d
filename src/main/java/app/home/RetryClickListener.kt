package app.home

import android.view.View
import com.cylanex.store.ui.home.viewmodel.loadBanner
import com.cylanex.store.ui.home.viewmodel.loadHome
import com.google.gson.JsonObject

/** The store tab's try-again: hides the offline panel and loads the categories and messages again. */
class RetryClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.homeViewModel.isOffline.value = false
        fragment.homeViewModel.loadHome(JsonObject().apply { addProperty("package", "com.cylanex.store") })
        fragment.homeViewModel.loadBanner()
    }
}
