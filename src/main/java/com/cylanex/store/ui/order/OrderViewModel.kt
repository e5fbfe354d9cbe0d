/*
 * Holds the order screens' state as LiveData shared by the fragments that use this ViewModel, and
 * runs their requests against the Repository. Payment requests run on the IO dispatcher and post
 * either the response or a failure flag. getOrders merges a fresh first page into whichever list
 * is on screen, unfiltered or filtered by status. It uses the status field both to pick that list
 * and to drop results that arrive after the filter changed.
 */
package com.cylanex.store.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.cylanex.store.models.check.CheckResponse
import com.cylanex.store.models.defualt.DefualtResponse
import com.cylanex.store.models.orders.OrdersCountResponse
import com.cylanex.store.models.orders.OrdersListResponse
import com.cylanex.store.models.paycheck.CheckPayResponse
import com.cylanex.store.models.payment.PaymentResponse
import app.common.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.ApiResult
import data.repository.Repository

class OrderViewModel(val api: Repository) : ViewModel() {
    val paymentFailed = MutableLiveData(false)
    @JvmField val defaultResponse = MutableLiveData<DefualtResponse>()
    val isLoading = MutableLiveData(false)
    val checkResponse = MutableLiveData<CheckResponse>()
    val ordersPage = MutableLiveData<OrdersListResponse>()
    val ordersUpdate = MutableLiveData<OrdersListResponse>()
    val ordersCount = MutableLiveData<OrdersCountResponse>()
    val paymentResult = SingleLiveEvent<PaymentResponse>()
    @JvmField val checkPayResult = MutableLiveData<CheckPayResponse>()
    val purchaseConsumed = MutableLiveData<Boolean>()
    val purchaseFinished = MutableLiveData<Boolean>()
    var currentPage = 0
    var totalPages = 0
    /**
     * The filtered list that getOrders merges into while status is set; cachedOrders is the
     * unfiltered one.
     */
    var pendingOrders: OrdersListResponse? = null
    var cachedOrders: OrdersListResponse? = null
    /** The status that the orders tab's list is filtered by, or null while it shows all orders. */
    var status: String? = null
    fun requestsPayment(token: String){
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", token)
        jsonObject.addProperty("package", "com.cylanex.store")
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = api.payments(jsonObject)) {
                is ApiResult.Success -> {
                    // postValue is needed because this block runs on the IO dispatcher, off the
                    // main thread.
                    paymentResult.postValue(result.ok!!)
                }
                else -> {
                    // Any non-success result, whatever its kind, only raises the failure flag; the
                    // cause is not passed on.
                    paymentFailed.postValue(true)
                }
            }
        }
    }
    /**
     * The 15-second refresh, off the main thread: the newest first page of the list shown, all
     * orders or the chosen status, replaces those orders' older copies and puts new ones on top.
     * The pages loaded stay.
     */
    suspend fun getOrders(body: JsonObject) {
        // The filter is read once before the request, so the later check can tell whether the user
        // switched lists while the request was in flight.
        val filter = status
        // The caller's body is changed in place: page is forced to 0, and status is added when a
        // filter is set.
        body.addProperty("page", 0)
        filter?.let { body.addProperty("status", it) }
        val result = if (filter == null) api.orderList(body) else api.orderListSts(body)
        val fresh = (result as? ApiResult.Success)?.data?.data ?: return
        val shown = if (filter == null) cachedOrders else pendingOrders
        // A result for a list that is no longer shown, or that has not loaded yet, is dropped
        // rather than merged into the wrong list.
        if (filter != status || shown == null) return
        // Example: shown holds A, B, C and fresh holds D, B. B is removed, leaving A, C, and then
        // D, B go in front, giving D, B, A, C with no duplicate.
        shown.data.removeAll { old -> fresh.any { it.order.orderId == old.order.orderId } }
        shown.data.addAll(0, fresh)
        (if (filter == null) ordersPage else ordersUpdate).postValue(shown)
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }
}
