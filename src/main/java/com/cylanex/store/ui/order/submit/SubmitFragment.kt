/*
 * Shows one orderable item whose JSON comes in the arguments: a ServiceItem when type is "normal",
 * otherwise a discounted Data item. Either branch fills a shared JsonObject request body with
 * token, package, device, type and service_id, then hands it to the buy button's listener. An
 * activity-scoped OrderViewModel carries checkResponse, defaultResponse and paymentResult, and
 * handler objects built around this fragment observe them. onCreateView must run before onResume,
 * because requestFreeGift reads the view model and the AppPreferences field assigned there.
 * showPriceDialog opens a bottom sheet with a price and a confirm button, and defaultResponse is
 * cleared when that sheet is dismissed and when the view is destroyed.
 */
package com.cylanex.store.ui.order.submit

import adapters.SubmitAdapter
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import binding.SubmitBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.discount.Data
import com.cylanex.store.models.services.ServiceItem
import com.cylanex.store.ui.order.OrderViewModel
import app.common.AppUtils
import callbacks.SubmitHost
import coroutines.Builders
import app.ui.listeners.ObserverFunctionAdapter
import kotlinx.coroutines.Dispatchers
import app.ui.FreeRatingDialog
import handlers.ClickHandler
import app.order.listeners.CheckResponseHandler
import app.order.listeners.ConfirmSubmitClickListener
import app.order.listeners.OrderSubmitClickListener
import app.order.listeners.PaymentResultHandler
import app.order.listeners.SubmitClickListener
import app.order.listeners.SubmitResponseHandler
import app.listeners.FragmentNavClickListener
import order.coroutines.RequestsCheckCoroutine
import androidx.lifecycle.viewModelScope
import app.userdb.AppPreferences
import java.util.Date
import org.json.JSONException

class SubmitFragment : Fragment() {
    /**
     * Taken from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * shared with anything else using that activity scope.
     */
    lateinit var submitViewModel: OrderViewModel
    lateinit var model: ServiceItem
    /**
     * Assigned only in the non-normal branch, while model is assigned only in the normal branch;
     * reading the one that was never set throws UninitializedPropertyAccessException.
     */
    lateinit var model_discount: Data
    var _binding: SubmitBinding? = null
    /**
     * A preferences wrapper, separate from the String token local in onCreateView that shadows
     * this name; requestFreeGift writes the last free-gift time through it.
     */
    lateinit var token: AppPreferences

    /**
     * Stays 0 until the DAO flow observed in observeQuantity emits a non-null row.
     */
    @JvmField var quantity: Int = 0
    /**
     * When true, the next requestFreeGift records the free-gift time and unlocks the buy button
     * instead of sending a check request.
     */
    var freeGiftPending: Boolean = false

    /**
     * Null before onCreateView and after onDestroyView, which is why most view access below uses
     * safe calls.
     */
    val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    @SuppressLint("HardwareIds", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        _binding = SubmitBinding.bind(
            inflater.inflate(R.layout.fragment_submit, container, false)
        )

        submitViewModel = ViewModelProvider(requireActivity())[OrderViewModel::class.java]

        val mActivity = activity as MainActivity

        // Must follow the view model assignment, because observeQuantity reads
        // submitViewModel.api.
        observeQuantity()

        val type = arguments?.getString("type")
        val deviceId =
            Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
        // With no stored token, getString returns null and toString turns it into the text "null",
        // which is what gets sent.
        val token =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("token", null).toString()

        this.token = AppPreferences(requireContext())

        // Base request body; each branch below adds type and service_id before a click listener
        // receives it.
        val jsonObject = JsonObject().apply {
            addProperty("token", token)
            addProperty("package", "com.cylanex.store")
            addProperty("device", deviceId)
        }

        // The link field: the end-icon paste writes into it and both buy listeners receive it.
        val target = binding?.target

        binding?.back?.setOnClickListener(
            FragmentNavClickListener(2, this)
        )

        binding?.help?.setOnClickListener(ClickHandler(2, this))

        val checkResponseHandler = CheckResponseHandler(this)

        // All three observers are bound to viewLifecycleOwner, so they stop when this view is
        // destroyed and are added again for a new view.
        submitViewModel.checkResponse.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(checkResponseHandler)
        )

        val submitResponseHandler = SubmitResponseHandler(this)

        submitViewModel.defaultResponse.observe(viewLifecycleOwner, ObserverFunctionAdapter(submitResponseHandler))

        val paymentResultHandler = PaymentResultHandler(this, jsonObject)

        submitViewModel.paymentResult.observe(
            viewLifecycleOwner,
            paymentResultHandler
        )

        // Pastes the text of the first clipboard item into the link field.
        binding?.linkTextInputLayout?.setEndIconOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // With an empty clipboard the chain yields null, and the field is left as it is.
            val abc = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: return@setEndIconOnClickListener
            target?.setText(abc)
        }

        // Any other value, including a missing type, takes the discount branch.
        if (type == "normal") {
            val data = arguments?.getString("data")
            try {
                model = Gson().fromJson(data, ServiceItem::class.java)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            jsonObject.addProperty("type", "normal")
            jsonObject.addProperty("service_id", model.id)

            // getBoolean gives false for a missing key; without arguments the value is null and is
            // treated like false.
            val needComment = arguments?.getBoolean("hasSelectiveComment")

            if (needComment == true) {
                binding?.etCommentInfo?.visibility = View.VISIBLE
            } else {
                binding?.etCommentInfo?.visibility = View.GONE
            }

            binding?.title?.text = model.name
            Glide.with(requireContext())
                .load(model.img)
                .into(binding!!.img)

            binding?.dec?.text = "توضیحات محصول: ${model.dec}"
            binding?.price?.text = "قیمت: ${AppUtils.formatWithCommas(model.price)} تومان"

            binding?.tut?.text = model.help

            // This branch expects at least three options; fewer makes the indexing throw
            // IndexOutOfBoundsException.
            val k = model.options[0]
            binding?.one?.text = k
            binding?.two?.text = model.options[1]
            binding?.three?.text = model.options[2]

            val adapter = SubmitAdapter()
            binding?.recycler?.adapter = adapter
            binding?.recycler?.layoutManager = LinearLayoutManager(requireContext())
            val propertyList = model.properties
            adapter.submitList(propertyList)

            // A free item (price zero or below) opens the rating dialog at once.
            if (model.price <= 0) {
                val dialog = FreeRatingDialog(requireContext(), this, SubmitHost(this))
                dialog.show()
            }

            // Converts 8dp to pixels for the spacer height; at a density of 2.0 that is 16 px.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                resources.displayMetrics
            ).toInt()
            // One EditText per input label; spacers go only between fields, so three inputs give
            // edit, space, edit, space, edit.
            model.inputs.forEachIndexed { index, item ->
                val editText = layoutInflater.inflate(
                    R.layout.item_edit_text,
                    binding?.llInputs,
                    false
                ) as EditText
                editText.hint = item
                val spaceView = Space(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        margin
                    )
                }
                binding?.llInputs?.addView(editText)
                if (index < model.inputs.size - 1) {
                    binding?.llInputs?.addView(spaceView)
                }
            }

            // The normal flow passes needComment and the raw token string along with the request
            // body.
            binding?.buy?.setOnClickListener(
                SubmitClickListener(
                    this,
                    target,
                    needComment,
                    jsonObject,
                    token
                )
            )
        } else {
            val data = arguments?.getString("data")
            try {
                model_discount = Gson().fromJson(data, Data::class.java)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            jsonObject.addProperty("type", type)
            jsonObject.addProperty("service_id", model_discount.id)

            binding?.tut?.text = model_discount.help
            binding?.title?.text = model_discount.name
            Glide.with(requireContext())
                .load(model_discount.img)
                .into(binding!!.img)

            binding?.dec?.text = "توضیحات محصول: ${model_discount.dec}"
            // Percent discount taken off the price, e.g. price 12000 and discount 15 give 12000 -
            // 180000 / 100 = 10200.
            val priceAfterDiscount = model_discount.price - ((model_discount.discount * model_discount.price) / 100)
            binding?.price?.text = "قیمت: ${AppUtils.formatWithCommas(priceAfterDiscount)} تومان"

            // Empty options blank all three labels; a non-empty list still needs at least three
            // entries.
            if (model_discount.options.isEmpty()) {
                binding?.one?.text = ""
                binding?.two?.text = ""
                binding?.three?.text = ""
            } else {
                val k = model_discount.options[0]
                binding?.one?.text = k
                binding?.two?.text = model_discount.options[1]
                binding?.three?.text = model_discount.options[2]
            }

            // The discount flow passes the computed price instead of the comment flag.
            binding?.buy?.setOnClickListener(
                OrderSubmitClickListener(
                    this,
                    target,
                    jsonObject,
                    priceAfterDiscount,
                    token
                )
            )
        }

        // The inflated root is not attached yet, so rootView is that root itself.
        return binding?.root?.rootView
    }

    /**
     * The guard prevents an UninitializedPropertyAccessException; postValue clears the response
     * later on the main thread, so the next view does not replay it.
     */
    override fun onDestroyView() {
        if (::submitViewModel.isInitialized) {
            submitViewModel.defaultResponse.postValue(null)
        }
        super.onDestroyView()
        // Dropped after super so later code sees no stale views.
        _binding = null
    }

    /**
     * Runs on every resume, including return from another screen, so the free-gift state is
     * checked again each time.
     */
    override fun onResume() {
        super.onResume()
        requestFreeGift()
    }

    fun observeQuantity()
    {
        // Turns the DAO's flow into LiveData tied to the view lifecycle.
        val liveQty = submitViewModel.api.dao.getUsers().asLiveData()

        liveQty.observe(viewLifecycleOwner) { q ->
            if (q != null) {
                quantity = q.inventory.toInt()
            }
        }
    }

    /**
     * Date(System.currentTimeMillis()).time is just the current epoch milliseconds.
     */
    fun requestFreeGift() {
        if (freeGiftPending) {
            token.setLastFreeGiftUsingTime(Date(System.currentTimeMillis()).time)
            freeGiftPending = false
            binding?.buy?.isEnabled = true
            binding?.loading?.visibility = View.GONE
        } else {
            // Same "null" text rule as in onCreateView when no token is stored.
            val token = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("token", null).toString()
            val jsonObject = JsonObject().apply {
                addProperty("token", token)
            }
            // Runs on the IO dispatcher in viewModelScope, so the request outlives this view and
            // is cancelled only when the view model is cleared.
            Builders.launch(
                submitViewModel.viewModelScope,
                Dispatchers.IO,
                block = RequestsCheckCoroutine(jsonObject, submitViewModel, null)
            )
        }
    }

    /**
     * Bottom sheet showing the comma-formatted price, with a confirm button that receives the same
     * request body.
     */
    fun showPriceDialog(price: Int, jsonObject: JsonObject) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet)

        val textView: TextView? = bottomSheetDialog.findViewById(R.id.inventory)

        textView?.text = AppUtils.formatWithCommas(price)

        bottomSheetDialog.show()

        // Clearing defaultResponse on dismiss stops a replayed value from reopening this sheet; it is set
        // at once, so a pending posted answer is not overwritten.
        bottomSheetDialog.setOnDismissListener {
            submitViewModel.defaultResponse.setValue(null)
        }

        // The listener gets the sheet itself as well as the request body.
        val buyAddButton: Button? = bottomSheetDialog.findViewById(R.id.buy_add)
        buyAddButton?.setOnClickListener(
            ConfirmSubmitClickListener(
                this,
                bottomSheetDialog,
                jsonObject
            )
        )
    }
}
