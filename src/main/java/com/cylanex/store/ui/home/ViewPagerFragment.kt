/*
 * Hosts a four-page ViewPager2 with a custom-styled bottom TabLayout, building its views once per
 * fragment instance and reusing them on later onCreateView calls. Each onCreateView requests the
 * payment history, applies any one-time starting index, attaches a TabLayoutMediator and a
 * PageChangeListener, and installs a back handler. PageChangeListener calls back into
 * styleSelectedTab and styleUnselectedTab and reads and writes currentPosition. Those two methods
 * look up icons and tab views by the same position keys 0 to 3 that the adapter's fragment order
 * uses. onDestroyView detaches the mediator and callback while keeping the views, and onDestroy
 * clears the per-position maps.
 */
package com.cylanex.store.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import binding.CardRowBinding
import binding.TabPagerBinding
import app.common.HomePagerAdapter
import app.ui.listeners.ObserverFunctionAdapter
import app.home.HomeFragment
import app.profile.ProfileFragment
import app.userdb.AppPreferences
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.ui.order.list.OrderListFragment
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel
import com.cylanex.store.ui.ticket.TicketFragment
import tabstyle.TabStyleStrategy

class ViewPagerFragment : Fragment() {

    companion object {
        const val defaultIndex = 0
    }

    private var binding: TabPagerBinding? = null
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Position of the tab currently styled as selected; PageChangeListener uses it to restyle the
     * previous tab before overwriting it.
     */
    var currentPosition = defaultIndex
    private var rootLayout: ConstraintLayout? = null
    private var mediator: TabLayoutMediator? = null
    private var pageChangeListener: PageChangeListener? = null
    private lateinit var mainActivity: MainActivity
    /**
     * Keyed by tab position; element 0 is the unselected drawable and element 1 the selected one.
     */
    private val iconArrays = HashMap<Int, ArrayList<Int>>()
    /**
     * Custom tab views per position, inflated once and later set as each tab's customView.
     */
    private val tabViews = mutableMapOf<Int, CardRowBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A non-null root means the views already exist from an earlier onCreateView on this
        // instance, so inflation and adapter setup are skipped.
        if (rootLayout == null) {
            val view = inflater.inflate(R.layout.fragment_view_pager, container, false)
            // The app bar is only checked for presence, never stored, yet a missing one still
            // aborts view creation.
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar_home_bottom) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.appbar_home_bottom)
                )
            }
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.home_bottom_tabs)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.home_bottom_tabs)
                )
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.pager)
                )
            // The inflated layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = TabPagerBinding(root, tabLayout, viewPager)
            rootLayout = root
            // Scoped to the activity, so this fragment shares the ProfileViewModel instance with
            // others that use the same activity as owner.
            profileViewModel = ViewModelProvider(requireActivity())[ProfileViewModel::class.java]
            mainActivity = activity as MainActivity
            val homeIcons = arrayListOf(R.drawable.store, R.drawable.store_selected)
            val historyIcons = arrayListOf(R.drawable.history, R.drawable.history_selected)
            val ticketIcons = arrayListOf(R.drawable.headphone, R.drawable.headphone_selected)
            val profileIcons = arrayListOf(R.drawable.profile, R.drawable.profile_selected)
            iconArrays.put(0, homeIcons)
            iconArrays.put(1, historyIcons)
            iconArrays.put(2, ticketIcons)
            iconArrays.put(3, profileIcons)
            // The four labels map by index to the icon keys above and to the adapter's fragment
            // order below, so reordering one requires reordering all.
            arrayOf("فروشگاه", "سفارشات", "پشتیبانی", "پروفایل").forEachIndexed { index, s ->
                val tabView = layoutInflater.inflate(
                    R.layout.item_main_tablayout_tab,
                    null,
                    false
                )
                val tabIcon = ViewBindings.findChildViewById<AppCompatImageView>(tabView, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + tabView.resources.getResourceName(R.id.image)
                    )
                val tabLabel = ViewBindings.findChildViewById<TextView>(tabView, R.id.name)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + tabView.resources.getResourceName(R.id.name)
                    )
                val itemMainTablayoutTabBinding = CardRowBinding(tabIcon, tabLabel, tabView as LinearLayoutCompat)
                tabViews[index] = itemMainTablayoutTabBinding
                itemMainTablayoutTabBinding.label.text = s
                // Every tab starts with its unselected icon; selected styling is applied later
                // through the tab callbacks.
                activity?.let { act ->
                    iconArrays[index]?.let { icons ->
                        itemMainTablayoutTabBinding.icon.setImageDrawable(
                            ContextCompat.getDrawable(act, icons[0])
                        )
                    }
                }
            }
            binding?.pager?.apply {
                // Turns off the pager's own view-state saving, so the current page is driven by
                // currentPosition and the arguments instead.
                isSaveEnabled = false
                val fragments: ArrayList<Fragment> = ArrayList()
                fragments.add(HomeFragment())
                fragments.add(OrderListFragment())
                fragments.add(TicketFragment())
                fragments.add(ProfileFragment())
                // Adapter position 0 is HomeFragment through 3 is ProfileFragment, matching tab
                // indices.
                adapter = HomePagerAdapter(this@ViewPagerFragment, fragments)
            }
        }

        //check whether the user has a confirmed order of at least 50000 and remember it
        checkIfUserIsFiftyPlus()

        // Only a bundle that still holds the key moves the pager; a later onCreateView keeps the
        // tab the user was on.
        arguments?.takeIf { it.containsKey("startingFragmentIndex") }?.let { bundle ->
            currentPosition = bundle.getInt("startingFragmentIndex")
            currentPosition.also {
                binding?.pager?.currentItem = it
            }
            // Runs on the main thread after 200 ms and captures mainActivity for that delay.
            Handler(Looper.getMainLooper()).postDelayed({
                mainActivity.goneBottomTabs(false)
            }, 200)
            bundle.remove("startingFragmentIndex")
        }
        binding?.apply {
            // The mediator is rebuilt each onCreateView because onDestroyView detaches the
            // previous one; TabStyleStrategy receives this fragment so it can style the tabs.
            mediator = TabLayoutMediator(
                tabs,
                pager,
                TabStyleStrategy(this@ViewPagerFragment)
            ).also { it.attach() }
            // Registered after currentPosition has been set from the arguments, so the first
            // selection unstyles the correct previous tab.
            pageChangeListener = PageChangeListener(this, this@ViewPagerFragment).also { pager.registerOnPageChangeCallback(it) }
        }
        // back goes to the first tab first; on the first tab with an empty back stack the app closes
        mainActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // For example, on tab 2 a back press moves to tab 0; only from tab 0 is the navigation
            // back stack checked.
            if (binding?.pager?.currentItem!! > 0) {
                binding?.pager?.setCurrentItem(0)
            } else {
                val navHostFragment = mainActivity.navHostFragment
                if (navHostFragment.childFragmentManager.backStackEntryCount == 0) {
                    mainActivity.finish()
                }
            }
        }
        // Always the same root view for this instance, including on repeat calls.
        return rootLayout!!
    }

    override fun onDestroy() {
        // Runs after the last view destruction, releasing the cached tab views and icon lists.
        tabViews.clear()
        iconArrays.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The kept views get a new mediator and page callback from the next onCreateView.
        mediator?.detach()
        // Unregisters the exact instance stored when it was registered, since the pager keeps a
        // list of callbacks.
        pageChangeListener?.let { binding?.pager?.unregisterOnPageChangeCallback(it) }
        super.onDestroyView()
    }

    /**
     * Does nothing unless the fragment is attached and the position has icons; for example,
     * position 2 gets headphone_selected and the secondary colour.
     */
    fun styleSelectedTab(tab: TabLayout.Tab, position: Int) {
        activity?.let { act ->
            iconArrays[position]?.let { icons ->
                tabViews[position]?.let { tabItem ->
                    tabItem.icon?.let {
                        val selectedIconDrawable = ContextCompat.getDrawable(
                            act,
                            icons[1]
                        )
                        it.setImageDrawable(selectedIconDrawable)
                    }
                }
                tabViews[position]?.label?.setTextColor(
                    ContextCompat.getColor(act, R.color.secondary_color)
                )
                // Reassigns the cached view as the tab's custom view so the tab shows the restyled
                // icon and label.
                tab.customView = tabViews[position]?.container
            }
        }
    }

    /**
     * Mirror of styleSelectedTab using element 0 of the icons and the bottom_tabs_color label
     * colour.
     */
    fun styleUnselectedTab(tab: TabLayout.Tab, position: Int) {
        activity?.let { act ->
            iconArrays[position]?.let { icons ->
                tabViews[position]?.let {
                    it.icon?.let {
                        val selectedIconDrawable = ContextCompat.getDrawable(
                            act,
                            icons[0]
                        )
                        it.setImageDrawable(selectedIconDrawable)
                    }
                }
                tabViews[position]?.label?.setTextColor(
                    ContextCompat.getColor(act, R.color.bottom_tabs_color)
                )
                tab.customView = tabViews[position]?.container
            }
        }
    }

    private fun checkIfUserIsFiftyPlus(){
        // Sends the stored token as the only property of the request payload.
        val appPreferences = AppPreferences(requireContext())
        val payload = JsonObject()
        payload.addProperty("token",appPreferences.token)
        profileViewModel.requestsPayHis(payload)
        // The observer is tied to the view lifecycle, so each onCreateView adds one and view
        // destruction removes it; if payHisResult is null, no observer is added.
        profileViewModel.payHisResult?.observe(viewLifecycleOwner, ObserverFunctionAdapter(PayHistoryCallback(appPreferences)))
    }

}
