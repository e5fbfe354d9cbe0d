/*
 * Handles the order submit button. It joins the text of every EditText in the inputs container,
 * builds order_target from the comment field, and then either opens the price dialog or reports a
 * problem. The submit button is disabled first and re-enabled on each path that stops here, while
 * the price dialog path leaves it disabled.
 */
package app.order.listeners

import android.view.View
import android.widget.EditText
import androidx.core.view.children
import app.common.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.cylanex.store.R
import com.cylanex.store.ui.order.submit.SubmitFragment
import com.google.gson.JsonObject

class SubmitClickListener(
    private val fragment: SubmitFragment,
    private val commentField: TextInputEditText?,
    private val includeComment: Boolean?,
    private val orderData: JsonObject,
    private val token: String
) : View.OnClickListener {
    override fun onClick(v: View) {

        val binding = fragment.binding!!
        // binding must be non-null or this throws, and the cast below relies on the predicate
        // keeping only EditText views.
        val collectInputs = binding.llInputs.children.filter(EditTextPredicate.INSTANCE as (View) -> Boolean)

        // Joins the texts of all input fields, one per line
        val inputs = StringBuilder()
        collectInputs.forEach {
            val editText = it as EditText
            val value: String? = editText.text.toString()
            // An empty builder gets no separator, so inputs "x" and "y" give "x\ny", while "" then
            // "a" gives just "a".
            if (inputs.toString() == "")
                inputs.append(value)
            else inputs.append("\n").append(value)
        }

        fragment.observeQuantity()

        fragment.binding?.submitButton?.let {
            it.isEnabled = false
        }

        // A null commentField yields the text "null", which is non-empty, so this branch runs.
        if (commentField?.text.toString().isNotEmpty()) {
            // Only when includeComment is exactly true is the prefixed comment input added between
            // the field text and the inputs.
            val feedback = if (includeComment == true) {
                val commentText = fragment.resources.getString(R.string.comment_text) +
                        fragment.binding?.commentInput?.text
                "${commentField?.text}" + "\n$commentText" + "\n$inputs"
            } else
                "${commentField?.text}" + "\n$inputs"

            orderData.addProperty("order_target", feedback)

            // Proceed only when the available amount covers the service price
            if (fragment.quantity >= fragment.model.price) {
                fragment.freeGiftPending = fragment.model.price <= 0
                fragment.showPriceDialog(
                    fragment.quantity,
                    orderData
                )
            } else {
                fragment.binding?.submitButton?.let {
                    it.isEnabled = true
                }
                AppUtils.showToast(fragment.requireContext(), "موجودی شما کافی نمیباشد")
                fragment.submitViewModel.requestsPayment(token)
            }
        } else {
            fragment.binding?.submitButton?.let {
                it.isEnabled = true
            }
            AppUtils.showToast(fragment.requireContext(), "لطفا لینک یا آیدی را وارد کنید")
        }
    }
}
