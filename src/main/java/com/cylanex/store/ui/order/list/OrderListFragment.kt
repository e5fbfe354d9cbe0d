/*
 * Shows the user's orders as a paged list with an optional status filter, plus notification and
 * night-mode buttons in its header. The view and adapter are built once and kept in rootLayout, so
 * returning to the fragment reuses them along with the rows already loaded. Requests go through
 * the activity-scoped OrderViewModel on its IO scope. Results come back through its ordersCount,
 * ordersPage and ordersUpdate LiveData, which are observed in onViewCreated. Scrolling to the end
 * loads the next page of the chosen list, which is tracked by currentStatus here and by status in
 * the ViewModel; the periodic refresh uses status to pick the list it merges into.
 */
package com.cylanex.store.ui.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.ui.order.OrderViewModel
import app.common.AppUtils
import order.coroutines.RequestUserOrdersCountCoroutine
import order.coroutines.RequestsOrderListCoroutine
import order.coroutines.RequestsOrderListStsCoroutine
import binding.OrderListFragmentBinding
import app.home.HomeClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.click2.OrderListAdapter
import orderui.BaseOrderListFragment
import app.order.listeners.FunctionObserver as LambdaObserver
import orderui.LoadingViewHandler
import orderui.NightModeClickListener
import orderui.OrdersCountCallback
import orderui.OrdersPageCallback
import orderui.OrdersUpdateCallback
import orderui.RefreshTimerTask
import app.ui.DispatchingClickListener
import androidx.preference.PreferenceManager
import app.userdb.AppPreferences
import androidx.core.content.ContextCompat

class OrderListFragment : BaseOrderListFragment() {
    /**
     * Not cleared in onDestroyView, since the cached views are handed back on the next
     * onCreateView.
     */
    var binding: OrderListFragmentBinding? = null
    lateinit var orderViewModel: OrderViewModel
    lateinit var _adapter: OrderListAdapter
    /**
     * Non-null once the first onCreateView has run; later calls skip inflation and return this
     * same layout.
     */
    var rootLayout: FrameLayout? = null
    /**
     * Checked before the timer task is scheduled, and reset when the view is destroyed.
     */
    var refreshScheduled = false
    /** The blinking task last scheduled; a newer one replaces it, so one runs at a time. */
    private var refreshTask: java.util.TimerTask? = null
    /**
     * Set only when the user drags the list, and cleared after each page request, so one drag asks
     * for at most one page and a scroll the code itself causes fetches nothing.
     */
    var userScrolling = false
    lateinit var mainActivity: MainActivity
    // 200 loads the unfiltered list, any other value filters by that status
    @JvmField var currentStatus = 200
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolling = true
            }
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pageSize = 20
            // The next page is requested when the last row is visible, at least one row has been
            // laid out, and the list holds a full page or more. Example: with 20 rows, the first
            // visible at 14 and 6 visible, 6 + 14 = 20 >= 20, so a load starts. With 15 rows in
            // total, nothing is loaded, so a list shorter than one page never pages.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
                && totalItemCount >= pageSize) {
                // 200 stands for the unfiltered list, so paging goes through fetchOrders; any
                // other status continues the filtered list.
                if (userScrolling && currentStatus == 200) {
                    fetchOrders(reset = false)
                    userScrolling = false
                } else if (userScrolling) {
                    loadOrdersByStatus(this@OrderListFragment, currentStatus, reset = false)
                    userScrolling = false
                }
            }
        }
    }
    /**
     * Requests the orders with the given status, showing the spinner first. reset is handed to the
     * request coroutine, which decides whether the list starts over. The fragment is passed in
     * explicitly so that the scroll listener can call this method.
     */
    fun loadOrdersByStatus(fragment: OrderListFragment, status: Int, reset: Boolean) {
        fragment.binding?.loading?.setVisibility(View.VISIBLE)
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "token",
            PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                .getString("token", null).toString()
        )
        jsonObject.addProperty("status", status.toString())
        val viewModel = fragment.orderViewModel
        // Recorded so that the periodic refresh in getOrders knows a filter is active and merges
        // into the filtered list.
        viewModel.status = status.toString()
        // the request body is a precompiled suspend lambda class
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RequestsOrderListStsCoroutine(reset, viewModel, jsonObject, null) as suspend CoroutineScope.() -> Unit
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are inflated and wired only once per fragment instance; the rest of this method
        // runs on every call.
        if (null == rootLayout) {
            val view = inflater.inflate(R.layout.fragment_order_list, container, false)
            val error = ViewBindings.findChildViewById<TextView>(view, R.id.error)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.error))
            val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading))
            val nightMode = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.night_mode)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.night_mode))
            val notif = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.notif)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.notif))
            val notifOrange = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.notif_orange)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.notif_orange))
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler))
            val layout = view as FrameLayout
            binding = OrderListFragmentBinding(
                layout,
                error,
                loading,
                nightMode,
                notif,
                notifOrange,
                recycler
            )
            rootLayout = layout
            _adapter = OrderListAdapter(requireContext())
            _adapter.setup()
            mainActivity = activity as MainActivity
            binding?.also { b ->
                b.notif.setOnClickListener(DispatchingClickListener(4, this))
                b.notifOrange.setOnClickListener(HomeClickListener(this, 2))
                val linearLayoutManager = WrapContentLinearLayoutManager(requireContext())
                b.recycler.layoutManager = linearLayoutManager
                b.recycler.adapter = _adapter
            }
        }
        val activity = activity as MainActivity
        val appPreferences = AppPreferences(requireContext())
        // getString returns null when the flag was never written, and toString turns that into the
        // text null, so only a stored true takes the first branch.
        if (appPreferences.prefs.getString("show", null).toString() == "true") {
            if (!refreshScheduled) {
                // Any earlier task is cancelled before the new one starts, so only one runs at a
                // time. The new task fires at once and then every 1000 ms on the activity's shared
                // timer.
                refreshTask?.cancel()
                mainActivity.timer.scheduleAtFixedRate(RefreshTimerTask(this).also { refreshTask = it }, 0L, 1000L)
            }
        } else {
            // Without the flag, the orange bell is hidden and the plain one is shown.
            binding?.notifOrange?.setVisibility(View.GONE)
            binding?.notif?.setVisibility(View.VISIBLE)
        }
        // The icon is the sun while night mode is on and the moon otherwise, and it is reset on
        // every call so it matches the current setting.
        if (AppUtils.isNightMode(appPreferences)) {
            binding?.nightMode?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.sun
                )
            )
        } else {
            binding?.nightMode?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.moon
                )
            )
        }
        binding?.nightMode?.setOnClickListener(NightModeClickListener(appPreferences, this@OrderListFragment))
        return rootLayout
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets the next onCreateView schedule the task again.
        refreshScheduled = false
    }
    override fun onResume() {
        super.onResume()
        // The count is fetched again each time the screen returns to the foreground.
        fetchOrdersCount()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the pages, the filter and the paging position survive both
        // the view and the fragment being recreated.
        orderViewModel = ViewModelProvider(requireActivity())[OrderViewModel::class.java]
        binding?.recycler?.addOnScrollListener(scrollListener)
        _adapter.itemClickListener = OrderListCallback(this@OrderListFragment)
        _adapter.setLoadingViewHandler(LoadingViewHandler(this))
        // The observers use the view lifecycle, so they are removed when the view is destroyed and
        // added again here with the next one.
        binding?.let { b ->
            orderViewModel.ordersCount.observe(
                viewLifecycleOwner,
                LambdaObserver(
                    0,
                    OrdersCountCallback(this)
                )
            )
            orderViewModel.ordersPage.observe(
                viewLifecycleOwner,
                LambdaObserver(
                    0,
                    OrdersPageCallback(b, this)
                )
            )
            orderViewModel.ordersUpdate.observe(
                viewLifecycleOwner,
                LambdaObserver(
                    0,
                    OrdersUpdateCallback(b, this)
                )
            )
        }
        // Only the first visit loads data. When pages are already held, the observers above
        // receive the last posted values instead.
        if (orderViewModel.currentPage == 0) {
            fetchOrdersCount()
            fetchOrders(reset = true)
        }
    }
    /**
     * Builds the token body and requests the unfiltered list. With reset, the page counter, the
     * unfiltered cache and the filter are cleared first, so the request starts over and the
     * refresh in getOrders then targets the unfiltered list.
     */
    fun fetchOrders(reset: Boolean) {
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "token",
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString("token", null).toString()
        )
        val viewModel = orderViewModel
        if (reset) {
            viewModel.currentPage = 0
            viewModel.cachedOrders = null
            viewModel.status = null
        }
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RequestsOrderListCoroutine(jsonObject, viewModel, null) as suspend CoroutineScope.() -> Unit
        )
    }
    /**
     * Requests the order count on the IO scope; the answer arrives through ordersCount.
     */
    fun fetchOrdersCount() {
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "token",
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString("token", null).toString()
        )
        val viewModel: OrderViewModel = orderViewModel
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RequestUserOrdersCountCoroutine(jsonObject, viewModel, null) as suspend CoroutineScope.() -> Unit
        )
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onStop() {
        super.onStop()
    }
    /**
     * Callback for a tap on a row, which is identified by its adapter position.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
