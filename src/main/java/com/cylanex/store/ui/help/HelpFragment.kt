/*
 * Shows a help list. onCreateView inflates the layout, checks its three required child views in
 * order, then wires an activity-scoped HelpViewModel and a HelpAdapter into the RecyclerView. It
 * starts fetchHelp in the view model's scope and lets the help observer show or hide the list,
 * hiding the progress bar once a response arrives. The back icon returns through the activity.
 */
package com.cylanex.store.ui.help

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
import help.HelpAdapter
import binding.ListLoadingBinding
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.help.HelpResponse
import kotlinx.coroutines.launch

class HelpFragment : Fragment() {
    private lateinit var _binding: ListLoadingBinding
    private lateinit var notifViewModel: HelpViewModel
    private lateinit var _adapter: HelpAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1: String? = it.getString("param1")
            val param2: String?  = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_help, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.back
        // missingId is updated before each lookup, so a failed lookup, say of recycler, reports
        // R.id.recycler in the exception at the end.
        val back = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.back)
        if (back != null) {
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.loading)
            if (loading != null) {
                missingId = R.id.recycler
                val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler)
                if (recycler != null) {
                    _binding = ListLoadingBinding(rootView as FrameLayout, back, loading, recycler)
                    val mainActivity: MainActivity = activity as MainActivity
                    // Activity scope means this fragment gets the same view model instance each
                    // time it is recreated in the same activity.
                    notifViewModel = ViewModelProvider(requireActivity())[HelpViewModel::class.java]
                    _adapter = HelpAdapter(mainActivity)
                    val layoutManager = LinearLayoutManager(requireContext())
                    getBinding().recycler.layoutManager = layoutManager
                    getBinding().recycler.adapter = _adapter
                    val view: View = getBinding().root
                    // viewModelScope keeps the fetch running past this view's lifetime; the screen
                    // reacts only through the help observer.
                    notifViewModel.viewModelScope.launch {
                        notifViewModel.fetchHelp()
                    }
                    // Observed with viewLifecycleOwner, so a destroyed view is never updated; a
                    // failed response hides the list but keeps whatever the adapter held, and the
                    // spinner goes away either way.
                    notifViewModel.help.observe(viewLifecycleOwner) { response: HelpResponse ->
                        if (response.success) {
                            getBinding().recycler.visibility = View.VISIBLE
                            _adapter.differ.submitList(response.data)
                        } else {
                            getBinding().recycler.visibility = View.GONE
                        }
                        getBinding().progressBar.visibility = View.GONE
                    }
                    getBinding().icon.setOnClickListener { requireActivity().onBackPressed() }
                    return view.rootView
                }
            }
        }
        // Thrown only after a lookup returned null, naming the view recorded in missingId.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView assigns the
     * binding.
     */
    fun getBinding(): ListLoadingBinding = _binding
}
