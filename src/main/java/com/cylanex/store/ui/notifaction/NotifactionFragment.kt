/*
 * Shows the notification list. The view is inflated and bound by hand, a list adapter is attached,
 * and a fetch starts on the activity-scoped NotifViewModel, whose messageResult LiveData then
 * feeds NotifObserver. The ViewModel comes from the activity, so it and its running fetch outlive
 * this fragment's view. The observer is tied to the view lifecycle and stops when the view is
 * destroyed. The binding is held only from onCreateView until onDestroyView.
 */
package com.cylanex.store.ui.notifaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import binding.GridLoadingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.listeners.MultiActionClickListener
import notif.FetchNotifsCoroutine
import notif.NotifObserver
import notifications.NotificationAdapter
import app.userdb.AppPreferences

class NotifactionFragment : Fragment() {
    var binding: GridLoadingBinding? = null
    lateinit var notifViewModel: NotifViewModel
    lateinit var _adapter: NotificationAdapter
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notifaction, container, false)
        // Each required child is looked up by ID, and a missing one fails at once with its
        // resource name, so a layout change shows up as a clear crash here rather than as a null
        // later.
        val back = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.back)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back))
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading))
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler))
        val layout = view as FrameLayout
        binding = GridLoadingBinding(layout, back, loading, recycler)
        val mainActivity = activity as MainActivity
        val appPreferences = AppPreferences(requireContext())
        // Scoped to the activity, so every visit gets the same NotifViewModel and keeps any data
        // it already holds.
        notifViewModel = ViewModelProvider(requireActivity())[NotifViewModel::class.java]
        _adapter = NotificationAdapter()
        binding?.let {
            requireContext()
            it.recycler.layoutManager = LinearLayoutManager(requireContext())
        }
        binding?.let {
            it.recycler.adapter = _adapter
        }
        // the request body is a precompiled suspend lambda class
        notifViewModel.viewModelScope.launch(
            block = FetchNotifsCoroutine(notifViewModel, null) as suspend CoroutineScope.() -> Unit
        )
        // Observing with viewLifecycleOwner rather than the fragment drops this observer when the
        // view is destroyed, so a recreated view does not stack a second one.
        notifViewModel.messageResult.observe(viewLifecycleOwner, NotifObserver(this, appPreferences))
        binding?.icon?.setOnClickListener(MultiActionClickListener(this, 1))
        // The inflated view was not attached to the container, so its root is the FrameLayout
        // itself.
        return layout.rootView
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment instance may stay on the
        // back stack.
        binding = null
    }
}
