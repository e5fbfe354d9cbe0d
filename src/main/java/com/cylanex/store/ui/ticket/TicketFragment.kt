/*
 * Lists tickets in a RecyclerView fed by an activity-scoped TicketViewModel, and opens a ticket's
 * message screen when one is tapped. The layout, binding and adapter are built only on the first
 * onCreateView and reused after that. Every onCreateView reattaches click listeners, starts a
 * fetch through loadTickets and registers a scroll-to-top observer, which onDestroyView removes
 * again. A "show" preference decides whether a repeating PollingTask runs on MainActivity's timer
 * or the plain notification icon is shown instead.
 */
package com.cylanex.store.ui.ticket

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentTicketBinding
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.ticket.list.Data
import kotlinx.coroutines.launch
import app.common.AppUtils
import app.home.ThemeClickListener
import app.listeners.FragmentNavClickListener
import app.listeners.TicketClickListener
import app.tickets.PollingTask
import app.ui.adapter.TicketListAdapter

class TicketFragment : Fragment() {
    /**
     * Built by hand on the first onCreateView and null until then, hence the safe calls.
     */
    var binding: FragmentTicketBinding? = null
    lateinit var ticketViewModel: TicketViewModel
    lateinit var _adapter: TicketListAdapter

    /**
     * onCreateView schedules a task only while this is false; onDestroyView sets it back to false
     * so a later view can schedule again.
     */
    var isPolling = false
    /** The blinking task last scheduled; a newer one replaces it, so one runs at a time. */
    private var pollingTask: java.util.TimerTask? = null
    /** The kept adapter's scroll-to-top observer of the current view; onDestroyView removes it. */
    private var scrollToTop: RecyclerView.AdapterDataObserver? = null

    /**
     * Root of the first inflated layout. It is assigned only once, so every later onCreateView
     * returns this same view with its binding and adapter.
     */
    var rootLayout: FrameLayout? = null

    lateinit var mainActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflation, the binding, the view model and the adapter are set up only on the first
        // call, so the lateinit fields are ready before loadTickets runs.
        if (rootLayout == null) {
            val rootView = inflater.inflate(R.layout.fragment_ticket, container, false)
            // Each lookup throws a NullPointerException naming the missing ID, so a layout without
            // any of these views fails here.
            binding = FragmentTicketBinding(
                rootView = rootView as FrameLayout,
                addTicket = rootView.requireChildView(R.id.add_ticket),
                error = rootView.requireChildView(R.id.error),
                loading = rootView.requireChildView(R.id.loading),
                notif = rootView.requireChildView(R.id.notif),
                notifOrange = rootView.requireChildView(R.id.notif_orange),
                recycler = rootView.requireChildView(R.id.recycler),
                reload = rootView.requireChildView(R.id.reload),
                ticketsDescription = rootView.requireChildView(R.id.ticketsDescription)
            )

            rootLayout = rootView

            // Scoped to the activity, so MessageTicketFragment gets this same TicketViewModel
            // instance.
            ticketViewModel = ViewModelProvider(requireActivity())[TicketViewModel::class.java]

            _adapter = TicketListAdapter()
            binding?.recycler?.layoutManager = LinearLayoutManager(requireContext())
            binding?.recycler?.adapter = _adapter
        }
        // Fails early when the fragment is not hosted by MainActivity.
        activity as MainActivity
        binding?.addTicket?.setOnClickListener(
            TicketClickListener(
                this,
                4
            )
        )
        binding?.notif?.setOnClickListener(
            ThemeClickListener(
                this,
                5
            )
        )
        binding?.notifOrange?.setOnClickListener(
            ThemeClickListener(
                this,
                5
            )
        )
        binding?.reload?.setOnClickListener(
            FragmentNavClickListener(
                4,
                this
            )
        )
        
        loadTickets()

        _adapter.setOnTicketClickListener(object :
            TicketListAdapter.OnTicketClickListener {
            override fun onTicketClick(ticket: Data) {
                // These keys are the ones MessageTicketFragment reads. Templates turn show_id and
                // sts into strings, and sts is later parsed back with toInt.
                val bundle = Bundle().apply {
                    putString("id", ticket.id)
                    putString("show", "${ticket.show_id}")
                    putString("sts", "${ticket.sts}")
                    putString("subject", ticket.subject)
                }
                AppUtils.findNavControllerWithId(R.id.viewPagerFragment, this@TicketFragment)?.navigate(
                    R.id.action_viewPagerFragment_to_messageTicketFragment, bundle
                )
            }
        })
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The template turns a missing preference into the text "null", so only a stored "true"
        // takes the polling branch.
        val show = "${prefs.getString("show", null)}"
        if (show == "true") {
            if (!isPolling) {
                // The previous task is cancelled first, so repeated view creation does not stack
                // tasks.
                pollingTask?.cancel()
                // The first run is immediate (delay 0), then one run follows every 1000 ms.
                mainActivity.timer.scheduleAtFixedRate(PollingTask(this).also { pollingTask = it }, 0, 1000)
            }
        } else {
            binding?.notifOrange?.visibility = View.GONE
            binding?.notif?.visibility = View.VISIBLE
        }
        // Registered against the reused adapter on each view creation. Keeping it in scrollToTop
        // lets onDestroyView remove it, so observers do not pile up.
        _adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only insertions at the head scroll. A diff that adds one ticket at the front
                // reports positionStart 0 and itemCount 1, and the list jumps to the top to show
                // it.
                if (positionStart == 0) {
                    (binding?.recycler?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
            }
        }.also { scrollToTop = it })
        return rootLayout
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as MainActivity
    }
        
    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so its observer must be removed along with the view.
        scrollToTop?.let { _adapter.unregisterAdapterDataObserver(it) }
        isPolling = false
    }      

    /**
     * Fetches the ticket list with the stored token and shows the spinner until ticketList
     * reports. A missing token is sent as the text "null".
     */
    fun loadTickets() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token = "${prefs.getString("token", null)}"
        val paramsJson = JsonObject().apply {
            addProperty("token", token)
        }
        // Launched in the view model's scope, so the request is not cancelled with this view; the
        // result arrives through ticketList.
        ticketViewModel.viewModelScope.launch {
            ticketViewModel.fetchTickets(paramsJson)
        }   
        binding?.recycler?.visibility = View.GONE
        binding?.loading?.visibility = View.VISIBLE
        ticketViewModel.ticketList.observe(viewLifecycleOwner, Observer { value ->
            if (value.success) {
                binding?.loading?.visibility = View.GONE
                binding?.recycler?.visibility = View.VISIBLE
                _adapter.differ.submitList(value.data)
            } else {
                // On failure the recycler stays GONE and the server message is shown as a toast.
                binding?.loading?.visibility = View.GONE
                AppUtils.showToast(requireContext(), value.message)
            }
        })
    }
}

/** Finds a child view the layout must contain, failing the way generated view bindings do. */
private fun <T : View> View.requireChildView(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
