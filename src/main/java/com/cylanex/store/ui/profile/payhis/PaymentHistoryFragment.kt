/*
 * Shows the user's payment history as a list with a dropdown filter. onCreateView puts a
 * PaymentHistoryAdapter on a vertical RecyclerView and sends a request carrying the stored token
 * through the activity-scoped ProfileViewModel. It then hands the adapter to a
 * PaymentHistoryObserver that watches payHisResult. The dropdown is filled with three fixed labels
 * and shows the first by default. Picks go to a PaymentHistoryItemClickListener, which receives
 * the same token and this fragment.
 */
package com.cylanex.store.ui.profile.payhis

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.PaymentHistoryAdapter
import binding.PaymentHistoryBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel
import app.history.PaymentHistoryRetryListener
import payments.PaymentHistoryItemClickListener
import payments.PaymentHistoryObserver

class PaymentHistoryFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var _binding: PaymentHistoryBinding

    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PaymentHistoryBinding.bind(
            inflater.inflate(
                R.layout.fragment_payment_history,
                container,
                false
            )
        )
        val body = binding.root
         profileViewModel =
            ViewModelProvider(requireActivity()).get(ProfileViewModel::class.java)
        val mainActivity = activity as MainActivity
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Read once per view creation, and the same value goes into both the request body and the
        // dropdown listener.
        val token = prefs.getString("token", null).toString()
        val paymentHistoryAdapter = PaymentHistoryAdapter()
        binding.recycler.adapter = paymentHistoryAdapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.layoutManager = layoutManager

        // The request body is a JSON object whose only property is the token.
        var jsonObject = JsonObject().apply {
            addProperty("token", token)
        }
        // The request is sent before observing. A LiveData observer gets the current value once it
        // becomes active, so a result posted early is still delivered. A result left in the shared
        // view model from an earlier visit may also show first.
        profileViewModel.requestsPayHis(jsonObject)
        profileViewModel.payHisResult?.observe(
            viewLifecycleOwner,
            PaymentHistoryObserver(this, paymentHistoryAdapter)
        )
        binding.back.setOnClickListener(PaymentHistoryRetryListener(this, 2))

        val items = arrayOf(
            "همه",
            "موفق",
            "ناموفق"


        )


        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner_payments,
            items
        )

        // applyDimension turns 15 dp into pixels and toInt truncates, e.g. density 2.625 gives
        // 39.375, then 39.
        val autoCompleteTextView = binding.autoCompleteTextView
        // Rounded shape model for the dropdown; it is built but not applied
        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(
                CornerFamily.ROUNDED,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    resources.displayMetrics
                ).toInt().toFloat()
            )
            .build()
        autoCompleteTextView.apply {
            // Gives the popup list a rounded background drawable in place of the default.
            setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.surface_bright_rounded_background_spinner_dropdown
                )
            )
        }
        binding.autoCompleteTextView.setAdapter(adapter)
        // With filter false, the text change neither filters the list nor opens the dropdown.
        // Setting text does not go through the item click listener.
        binding.autoCompleteTextView.setText(adapter.getItem(0), false)

        binding.autoCompleteTextView.onItemClickListener =
            PaymentHistoryItemClickListener(token, this)


        // attachToRoot was false, so rootView returns the binding root itself.
        return body.rootView

    }

}
