/*
 * Shows the services of one group, which it reads from the fragment arguments: id, title, image
 * and icon background. It fills the header, sets up the list and asks the activity-scoped
 * ServiceViewModel to load the group. Results reach the screen through observers on the model's
 * services and loading LiveData. Tapping an item turns it into JSON and navigates to the submit
 * screen. The view is built once and kept in rootView until onDestroyView. Because the model
 * outlives this fragment and LiveData replays its last value to new observers, services is set to
 * null on stop, on view destruction and on destroy.
 */
package com.cylanex.store.ui.service

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.click.ActionClickListener

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.services.ServiceItem

import app.common.AppUtils
import binding.FragmentServiceBinding
import app.ui.listeners.MultiClickListener
import observers.LoadingObserver
import observers.ServicesObserver

class ServiceFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentServiceBinding? = null
    private lateinit var viewModel: ServiceViewModel

    lateinit var adapter: ServiceGroupAdapter
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }

    }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // A fragment that still holds its view returns it unchanged and skips the setup below.
        if (rootView == null){
            binding = FragmentServiceBinding.inflate(inflater, container, false)
            rootView = binding!!.root
            // Scoped to the activity, so other fragments in the same activity share this model and
            // its services.
            viewModel = ViewModelProvider(requireActivity()).get(ServiceViewModel::class.java)
            val activity = activity as MainActivity
            val id = arguments?.getString("id")
            val title = arguments?.getString("title")
            val img = arguments?.getString("img")
            // getInt returns 0 when the key is missing, so timg is null only when there are no
            // arguments at all.
            val timg = arguments?.getInt("iconBackground")

           adapter = ServiceGroupAdapter(requireContext(),timg!!)
            binding!!.serviceRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding!!.serviceRecycler.adapter = adapter
            // Throws if the arguments carry no "id".
            loadService(id!!)
            binding!!.tryagain.setOnClickListener(MultiClickListener(this,1,id))
            binding!!.titlePage.text = " سرویسهای $title"
            Glide.with(requireContext()).load(img).into(binding!!.img)
            binding!!.back.setOnClickListener(ActionClickListener(3,this))
            adapter.itemClickListener = object : ServiceGroupAdapter.ServiceGroupClickListener {
                override fun onItemClick(item: ServiceItem, hasSelectiveComment: Boolean) {
                    val bundle = Bundle()
                    val gson = Gson()
                    // The receiving screen gets the item as a JSON string under "data" and has to
                    // parse it back into a ServiceItem.
                    val jsonString = gson.toJson(item)
                    bundle.putString("data", jsonString)
                    bundle.putString("type", "normal")
                    bundle.putBoolean("hasSelectiveComment", hasSelectiveComment)
                    // If findNavControllerWithId returns null, the tap does nothing.
                    AppUtils.findNavControllerWithId(R.id.serviceFragment, this@ServiceFragment)?.navigate(R.id.action_serviceFragment_to_submitFragment,bundle)
                }
            }
            // Bound to the view's lifecycle, so both observers are removed when the view is
            // destroyed.
            viewModel.services.observe(
                viewLifecycleOwner,
                ServicesObserver(this)
            )

            viewModel.loading.observe(
                viewLifecycleOwner,
                LoadingObserver(this)
            )
        }
        return rootView
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }

    override fun onDestroy() {
        // viewModel is set only in onCreateView, so a fragment destroyed without a view must skip
        // this.
        if (this::viewModel.isInitialized) {
            viewModel.services.value = null
        }
        super.onDestroy()
    }



    override fun onDestroyView() {
        if (this::viewModel.isInitialized) {
            viewModel.services.value = null
        }
        super.onDestroyView()
        binding = null
        // The next view is built and observed afresh, with the new view's lifecycle.
        rootView = null
    }

    /**
     * After a stop without view destruction, the kept observers see services as null until a new
     * request fills it.
     */
    override fun onStop() {
        if (this::viewModel.isInitialized) {
            viewModel.services.value = null
        }

        super.onStop()
    }


    /**
     * Shows the progress bar, then sends the app's package name and the group id to the model.
     * binding?. means a call with no view still sends the request.
     */
    fun loadService(id:String) {
        val packageName = "com.cylanex.store"
        binding?.prg?.visibility = View.VISIBLE
        val reqjson = JsonObject().apply {
            addProperty("package", packageName)
            addProperty("id", id)
        }
        viewModel.requestServices(reqjson)

    }

}
