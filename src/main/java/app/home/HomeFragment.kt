/*
 * Shows a home screen with a row of category tabs above a product list, both fed by LiveData from
 * HomeViewModel. onCreateView builds the view and adapters only once and keeps the result in
 * rootView, but it registers the observers and the tab listener again on every call. The home
 * response builds the tabs and loads the first category. Each body response extends allProducts
 * and fills the list. Picking a tab goes through filterProductsByCategory, which shows matching
 * cached products or asks the view model for that category. Tab styling reads colors and sizes
 * from MainActivity, so onCreate must set mainActivity before any tab is styled.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.home.body.Data
import com.cylanex.store.ui.home.viewmodel.HomeViewModel
import com.cylanex.store.ui.home.viewmodel.loadBanner
import com.cylanex.store.ui.home.viewmodel.loadHome
import com.cylanex.store.ui.home.viewmodel.loadHomeBody
import databinding.FragmentHomeBinding
import binding.TabItemBinding
import store.home.ui.HomeAdapter
import store.home.ui.ImageAdapter
import app.common.AppUtils
import app.ui.DispatchingClickListener
import app.userdb.AppPreferences

class HomeFragment : Fragment() {
    @JvmField var binding: FragmentHomeBinding? = null
    lateinit var tabsAdapter: ImageAdapter
    lateinit var productsAdapter: HomeAdapter
    lateinit var homeViewModel: HomeViewModel
    lateinit var userToken: AppPreferences

    /**
     * Index of the last selected tab. onResume, the posted select calls and the product click all
     * read it, so it must stay within the tabs adapter's list.
     */
    var selectedTab = 0

    /**
     * Guards against scheduling the timer task twice from the message observer. It is reset to
     * false in onDestroy.
     */
    var isScheduled = false
    /**
     * Holds the id of the active discount whose image is shown in the banner.
     */
    @JvmField var discountId = ""
    lateinit var mainActivity: MainActivity
    /**
     * Cached root view. When it is non-null, onCreateView skips inflation and setup and returns
     * the same view, so the binding, adapters and tabs outlive a destroyed view.
     */
    var rootView: FrameLayout? = null
    /**
     * Keys are assigned in the order tabs are added, so each key equals its tab's position in the
     * tab layout.
     */
    val tabBindings = mutableMapOf<Int, TabItemBinding>()
    /**
     * Every product received from body responses. It serves as the local cache that
     * filterProductsByCategory searches before asking the server.
     */
    val allProducts = mutableListOf<Data>()

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            val homeBinding = FragmentHomeBinding.inflate(inflater, container, false)
            binding = homeBinding
            rootView = homeBinding.root
           
            // Scoped to the activity, so the view model and its data outlive this fragment's
            // views.
            homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
           
            userToken = AppPreferences(requireContext())
            binding?.banner?.visibility = View.GONE
            tabsAdapter = ImageAdapter(requireContext())
            productsAdapter = HomeAdapter(requireContext())
            
            // Set click listener for products
            productsAdapter.listener = object : HomeAdapter.OnItemClickListener {
                override fun onItemClick(item: Data, i: Int) {
                    val bundle = Bundle()
                    bundle.putString("id", item.id)
                    // The title joins the product name with the name of the currently selected
                    // category from the tabs adapter.
                    bundle.putString("title", "${item.name} ${tabsAdapter.differ.currentList[selectedTab].name} ")
                    bundle.putString("img", tabsAdapter.differ.currentList[selectedTab].img)
                    bundle.putInt("iconBackground", i)
                    // If no nav controller is found for the pager, the click does nothing.
                    AppUtils.findNavControllerWithId(R.id.viewPagerFragment, this@HomeFragment)?.let {
                        it.navigate(R.id.action_viewPagerFragment_to_serviceFragment, bundle)
                    }
                }
            }
            
            binding?.recyclerHome?.layoutManager = LinearLayoutManager(requireContext())
            binding?.recyclerHome?.adapter = productsAdapter

            val form = JsonObject()
            form.addProperty("package", "com.cylanex.store")
            
            // The result arrives through homeLiveData, whose observer is registered below.
            homeViewModel.loadHome(form)

            binding?.banner?.setOnClickListener(DispatchingClickListener(1, this))
            
            binding?.notif?.setOnClickListener(GalleryClickListener(this, 0))

            binding?.notifOrange?.setOnClickListener(HomeClickListener(this, 0))

            val savedIndex = homeViewModel.selectedTabIndex.value
            savedIndex?.let {
                // Posted to the main looper so the tab is selected after the current layout pass
                // rather than immediately.
                Handler(Looper.getMainLooper()).post {
                    binding?.tabsHome?.getTabAt(it)?.select()
                }
            }
        }

        // Observers are tied to viewLifecycleOwner, so they are removed with each view and added
        // again on the next onCreateView.
        homeViewModel.messageLiveData.observe(viewLifecycleOwner) { messageResponse  ->
            if (messageResponse .success) {
                // first() requires a non-empty check list. If the stored "seen" pref is absent,
                // toString() turns the null into "null", which does not match a normal id.
                val id = messageResponse .data.check.first().id
                val userSeen = userToken.prefs.getString("seen",null).toString()
                if (userSeen != id) {
                    userToken.setShow("true")
                    if (!isScheduled) {
                        // Runs the task at once and then every 1000 ms on the activity's timer.
                        mainActivity.timer.schedule(HomeTimerTask(this), 0, 1000)
                    }
                } else {
                    userToken.setShow("false")
                    binding?.notifOrange?.visibility = View.GONE
                    binding?.notif?.visibility = View.VISIBLE
                }
            }
        }

        homeViewModel.homeLiveData?.observe(viewLifecycleOwner) { s ->
            if (s != null && s.success) {
                // If binding is null, tabCount is null rather than 0 and nothing is built. Because
                // the tab layout is kept, tabs are built only on the first successful response.
                if (binding?.tabsHome?.tabCount.let { it == 0 }) {
                    val order = listOf(
                        R.drawable.icon_background,
                        R.drawable.icon_background_2,
                        R.drawable.icon_background_3,
                        R.drawable.icon_background_4,
                        R.drawable.icon_background_5,
                        R.drawable.icon_background_6
                    )

                    // Icons cycle through the six backgrounds. For example, with 8 categories,
                    // indexes 6 and 7 get order[0] and order[1].
                    for (i in 0 until s.data.size) {
                        productsAdapter.iconIds.add(
                            if (i < order.size) order[i] else order[i % order.size]
                        )
                    }

                            for (homeBodyItem in s.data) {
                                val tab = binding?.tabsHome?.newTab()!!
                                val img = homeBodyItem.img
                                val title = homeBodyItem.name
                                val tabItem = TabItemBinding.inflate(layoutInflater, null, false)
                                val iconView = tabItem.image
                                val titleView = tabItem.name
                                titleView.text = title
                                Glide.with(tab.view).load(img).into(iconView)
                                tab.customView = tabItem.root
                                // The next key equals the number of tabs already stored, so the
                                // keys are 0, 1, 2 in order of addition.
                                val position = tabBindings.size
                                tabBindings[position] = tabItem
                                binding?.tabsHome?.addTab(tab)
                            }
                    // Posted, so the selection fires after the tab listener below has been
                    // attached in this same call.
                    Handler(Looper.getMainLooper()).post {
                        binding?.tabsHome?.getTabAt(selectedTab)?.select()
                    }
                    // At first only the tab with key 0 gets the active style. Later selections
                    // restyle all the tabs.
                    tabBindings.forEach { (position, tabBinding) ->
                        if (position == 0) {
                            tabBinding?.let {
                                applyActiveTabStyle(it)
                            }
                        } else {
                            tabBinding?.let {
                                applyInactiveTabStyle(it)
                            }
                        }
                    }
                }

                // The adapter's list is replaced on every successful response, even when the tabs
                // already exist.
                tabsAdapter.differ.submitList(s.data)
                tabsAdapter.listener =  NavTabSelector(this)

                val userLastHome = userToken.prefs.getString("lasthome",null).toString()
                // The first category is loaded only when no "lasthome" pref is stored. first()
                // throws if the data is empty.
                if (userLastHome.isEmpty() || userLastHome == "null") {
                    filterProductsByCategory(s.data.first().id)
                }

                // A null discount leaves the banner as it is, which is GONE from setup.
                if (s.discount != null) {
                    if (s.discount.active) {
                        binding?.banner?.visibility = View.VISIBLE
                        if (binding?.banner?.visibility == View.VISIBLE) {
                            Glide.with(requireContext()).load(s.discount.img).into(
                                binding?.banner!!
                            )
                        }
                        discountId = s.discount.id
                    } else {
                        binding?.banner?.visibility = View.GONE
                    }
                }
            }
        }

        // Observe home body response and show its products
        homeViewModel.homeBodyLiveData?.observe(viewLifecycleOwner) { response ->
            if (response != null && response.success) {
                binding?.loading?.visibility = View.GONE

                // The whole batch is appended when any item is missing, so items that are already
                // present are added again. The check depends on how Data defines equality.
                if (!allProducts.containsAll(response.data)) {
                    allProducts.addAll(response.data)
                }
                // The list always shows the latest response, whichever tab asked for it.
                productsAdapter.differ.submitList(response.data)
            }
        }

        // Handle tab selection; the kept tab layout drops the listener of an earlier view first
        binding?.tabsHome?.clearOnTabSelectedListeners()
        binding?.tabsHome?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    // With an empty cache, a selection only updates the label and selectedTab. It
                    // loads nothing and restyles nothing.
                    if (homeViewModel.cache.isNotEmpty()) {
                                // Picks the value whose key equals the tab position. first()
                                // throws if no entry has that key, so the cache needs an entry for
                                // each tab.
                                val categoryId = homeViewModel.cache
                                    .filter { (index, _) -> index == position }
                                    .values.first()
                            // Stores the index in the view model's saved state so it can be read
                            // back later.
                            homeViewModel.savedStateHandle["selected_nav_tab_index"] = it.position
                            filterProductsByCategory(categoryId)
                       tabBindings.forEach { (pos, tabBinding) ->
                            if (pos == position) {
                                tabBinding?.let {
                                    applyActiveTabStyle(it)
                                }
                            } else {
                                tabBinding?.let {
                                    applyInactiveTabStyle(it)
                                }
                            }
                        }
                    }

                    // Shows the selected tab's name, or an empty string if that tab has no stored
                    // binding.
                    binding?.tvSelectedService?.text = tabBindings[position]?.name?.text ?: ""

                    selectedTab = position
                    productsAdapter.selectedIndex = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Shows a sun icon in night mode and a moon icon otherwise.
        if (AppUtils.isNightMode(userToken)) {
            binding?.nightMode?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.sun))
        } else {
            binding?.nightMode?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.moon))
        }

        binding?.nightMode?.setOnClickListener(ThemeClickListener(this, 0))

        homeViewModel.loadBanner()
        // This observer and the one below ignore the emitted value. They hide the content and show
        // the error view only when both this fragment's check and the view model's check report no
        // connection.
        homeViewModel.isOffline.observe(viewLifecycleOwner) {
            if (!isNetworkAvailable() && !homeViewModel.checkInternetConnection()) {
                binding?.llRoot?.visibility = View.GONE
                binding?.error?.visibility = View.VISIBLE
            } else {
                binding?.llRoot?.visibility = View.VISIBLE
                binding?.error?.visibility = View.GONE
            }
        }

        homeViewModel.offlineAlert.observe(viewLifecycleOwner) {
            if (!isNetworkAvailable() && !homeViewModel.checkInternetConnection()) {
                binding?.llRoot?.visibility = View.GONE
                binding?.error?.visibility = View.VISIBLE
            } else {
                binding?.llRoot?.visibility = View.VISIBLE
                binding?.error?.visibility = View.GONE
            }
        }
        binding?.tryagain?.setOnClickListener(RetryClickListener(this, 0))

        return rootView
    }

    /**
     * Shows the loading view, then filters allProducts by cat. On a match the list updates at once
     * and the loading view is hidden. Otherwise a request is sent, and the body observer later
     * hides the loading view and caches the result. For example, the first visit to a category
     * triggers a request, and later visits are served from the cache.
     */
    fun filterProductsByCategory(category: String?) {
        binding?.loading?.visibility = View.VISIBLE

        val filtered = allProducts.filter { it.cat == category }
        
        if (filtered.isNotEmpty()) {

            binding?.loading?.visibility = View.GONE

            productsAdapter.differ.submitList(filtered)
        } else {
            val form = JsonObject()
            form.addProperty("package", "com.cylanex.store")
            form.addProperty("id", category)
            homeViewModel.loadHomeBody(form)
        }
    }

    /**
     * Clearing the values means a new observer gets null, which the null checks skip, instead of
     * replaying the old response. This works only if both are mutable LiveData set on the main
     * thread.
     */
    override fun onDestroyView() {
        if (::homeViewModel.isInitialized) {
            homeViewModel.homeLiveData?.value = null
            homeViewModel.homeBodyLiveData?.value = null
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        if (::homeViewModel.isInitialized) {
            homeViewModel.homeLiveData?.value = null
            homeViewModel.homeBodyLiveData?.value = null
        }

        // isScheduled is reset only after the superclass has finished destroying the fragment.
        super.onDestroy()
        isScheduled = false
    }

    override fun onResume() {
        super.onResume()
        // Re-selects the saved tab after returning to the screen. The call is posted so it runs
        // after the view is laid out.
        Handler(Looper.getMainLooper()).post {
            binding?.tabsHome?.getTabAt(selectedTab)?.select()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the host is not MainActivity. The style methods below depend on this
        // field.
        mainActivity = activity as MainActivity
    }

    fun applyInactiveTabStyle(tabBinding: TabItemBinding) {
        // The !! requires MainActivity to have set the inactive text color before any tab is
        // styled.
        tabBinding.name.setTextColor(mainActivity.inactiveTabTextColor!!)

        // Saturation 0 turns the icon gray, and alpha 0.5 dims it.
        val colorMatrix = ColorMatrix().apply { setSaturation(0f) }
        val grayScaleFilter = ColorMatrixColorFilter(colorMatrix)

        tabBinding.image.colorFilter = grayScaleFilter
        tabBinding.image.alpha = 0.5f
        // Set image size
        val params = tabBinding.image.layoutParams
        // Layout params are in pixels, so the fallback is 36 px when no size is set.
        params.height = mainActivity.inactiveTabIconSize?.toInt() ?: 36
        params.width = mainActivity.inactiveTabIconSize?.toInt() ?: 36
        tabBinding.image.layoutParams = params
    }

    fun applyActiveTabStyle(tabBinding: TabItemBinding) {
        tabBinding.name.setTextColor(mainActivity.activeTabTextColor!!)

        // Saturation 1 restores the icon's own colors.
        val colorMatrix = ColorMatrix().apply { setSaturation(1f) }
        val colorFilter = ColorMatrixColorFilter(colorMatrix)
        tabBinding.image.colorFilter = colorFilter
        tabBinding.image.alpha = 1f
        // Set image size
        val params = tabBinding.image.layoutParams
        // The fallback is 48 px when no active size is set.
        params.height = mainActivity.activeTabIconSize?.toInt() ?: 48
        params.width = mainActivity.activeTabIconSize?.toInt() ?: 48
        tabBinding.image.layoutParams = params
    }

    /**
     * Returns false when the fragment has no context.
     */
    fun isNetworkAvailable(): Boolean {
        if(context==null){
            return false
        }

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // On API 29 and above, only Wi-Fi, cellular or ethernet transport counts as connected. Any
        // other transport on its own counts as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // Older APIs use the deprecated activeNetworkInfo, where a null value means no active
            // network.
            @Suppress("DEPRECATION")
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }
    }
}
