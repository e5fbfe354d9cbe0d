/*
 * Shows a list of discounts fetched for the id passed in the fragment arguments, and opens the
 * submit screen when the user picks one. onCreateView inflates the layout, checks each required
 * child view in turn, then wires an activity-scoped DiscountViewModel, a DiscountAdapter and the
 * RecyclerView. The fetch runs in the view model's scope, and its result comes back through the
 * discounts observer, which toggles the visibility of the list and the progress bar. Tapping an
 * item serializes it with Gson and navigates with it in a bundle.
 */
package com.cylanex.store.ui.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.AppUtils
import app.discount.DiscountAdapter
import binding.ListBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.discount.Data
import kotlinx.coroutines.launch

/**
 * The binding is assigned only in onCreateView, so getBinding must not be called before the view
 * is created.
 */
class DiscountFragment : Fragment() {
    private lateinit var _binding: ListBinding
    private lateinit var discountViewModel: DiscountViewModel
    private lateinit var discountAdapter: DiscountAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1: String? = it.getString("param1")
            val param2: String?  = it.getString("param2")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_discount, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.back
        // Each lookup first records its id in missingId, so a failed lookup is named in the
        // exception; for example, with back found but img absent, the message names R.id.img.
        val back = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.back)
        if (back != null) {
            missingId = R.id.img
            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img) != null) {
                missingId = R.id.loading
                val loading = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.loading)
                if (loading != null) {
                    missingId = R.id.recycler
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler)
                    if (recycler != null) {
                        missingId = R.id.title_page
                        // img and title_page are only checked for presence; the binding keeps
                        // back, loading and recycler.
                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.title_page) != null) {
                            _binding = ListBinding(rootView as FrameLayout, back, loading, recycler)
                            val view: View = getBinding().root

                            // Scoped to the activity, so the same view model instance is returned
                            // across recreations of this fragment while the activity lives.
                            discountViewModel = ViewModelProvider(requireActivity())[DiscountViewModel::class.java]
                            discountAdapter = DiscountAdapter()
                            val mainActivity: MainActivity = activity as MainActivity
                            val layoutManager = LinearLayoutManager(requireContext())
                            getBinding().recycler.layoutManager = layoutManager
                            getBinding().recycler.adapter = discountAdapter

                            // With no id argument, Gson stores the property as a JSON null rather
                            // than leaving it out.
                            var id: String? = arguments?.getString("id")
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("id", id)
                            // The fetch runs in viewModelScope, so destroying this view does not
                            // cancel it; the UI reads the outcome from the discounts observer
                            // below, not from this call.
                            discountViewModel.viewModelScope.launch {
                                discountViewModel.fetchDiscounts(jsonObject = jsonObject)
                            }
                            // Bound to viewLifecycleOwner, so updates stop once the view is
                            // destroyed; on failure the list is hidden rather than cleared, and
                            // the progress bar is hidden in both cases.
                            discountViewModel.discounts.observe(viewLifecycleOwner) { response ->
                                if (response.success) {
                                    getBinding().recycler.visibility = View.VISIBLE
                                    discountAdapter.differ.submitList(response.data)
                                } else {
                                    getBinding().recycler.visibility = View.GONE
                                }
                                getBinding().progressBar.visibility = View.GONE
                            }
                            // The back icon delegates to the activity's back handling.
                            getBinding().icon.setOnClickListener { requireActivity().onBackPressed() }
                            discountAdapter.setOnItemClickListener(
                                 object : DiscountAdapter.OnItemClickListener{
                                    override fun onItemClick(item: Data) {

                                        // The chosen item travels as a JSON string under data,
                                        // together with a type tag of discount.
                                        val bundle = Bundle().apply {
                                            val gson = Gson()
                                            val data: String = gson.toJson(item)
                                            putString("data", data)
                                            putString("type","discount")
                                            }
                                        // If no nav controller is found, the safe call skips
                                        // navigation and the tap does nothing.
                                        AppUtils.findNavControllerWithId(
                                            R.id.discountFragment,
                                            this@DiscountFragment
                                        )?.navigate(R.id.action_discountFragment_to_submitFragment, bundle, null)
                                    }
                                }
                    )
                            return view.rootView
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; missingId then holds that view's id.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Reading the lateinit field before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(): ListBinding = _binding
}
