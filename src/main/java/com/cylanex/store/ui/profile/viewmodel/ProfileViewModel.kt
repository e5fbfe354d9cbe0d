/*
 * Holds the results of three server requests made through the Repository: payment history, the
 * newest version and the app's settings. Each request starts a coroutine in viewModelScope, waits
 * for an ApiResult, and on Success puts the data into its own LiveData. Any other result sets the
 * single shared errorState, so an observer of errorState cannot tell which request failed.
 */
package com.cylanex.store.ui.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.cylanex.store.models.defualt.DefualtResponse
import com.cylanex.store.models.payhis.PayHisResponse
import com.cylanex.store.models.payment.PaymentResponse
import com.cylanex.store.models.settings.SettingResponse
import com.cylanex.store.models.update.UpdateResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import data.repository.Repository
import network.ApiResult

class ProfileViewModel(
    val apiService: Repository
) : ViewModel() {
    /**
     * Starts false; any failed request sets it to true, and nothing in this class sets it back to
     * false.
     */
    val errorState = MutableLiveData(false)
    var updateResult: MutableLiveData<UpdateResponse>? = MutableLiveData()
    var payHisResult: MutableLiveData<PayHisResponse>? = MutableLiveData()
    @JvmField var paymentResult: MutableLiveData<PaymentResponse>? = MutableLiveData()
    var settingResult: MutableLiveData<SettingResponse>? = MutableLiveData()
    var defaultResult: MutableLiveData<DefualtResponse>? = MutableLiveData()

    fun requestsPayHis(reqjson: JsonObject) {
        // Runs on Main because LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            when(val result = apiService.getPayList(reqjson)) {
                is ApiResult.Success ->{
                    // If a caller has set payHisResult to null, a fresh LiveData is made to hold
                    // the result, but observers of the old instance never see it.
                    if (payHisResult==null){
                        payHisResult = MutableLiveData()
                    }
                    payHisResult?.value = result.data!!
                }
                else->{
                    errorState.value = true
                }
            }
        }
    }


    /** Asks the server for the newest version; the answer lands in updateResult. */
    fun fetchProfile() {
        // viewModelScope runs on the main dispatcher by default, so setting updateResult here is
        // allowed.
        viewModelScope.launch {
            when (val result = apiService.update()) {
                is ApiResult.Success -> updateResult?.value = result.data
                else -> errorState.value = true
            }
        }
    }

    /** Asks the server for the app's settings; the answer lands in settingResult. */
    fun fetchSettings() {
        viewModelScope.launch {
            when (val result = apiService.getSetting()) {
                is ApiResult.Success -> settingResult?.value = result.data
                else -> errorState.value = true
            }
        }
    }

    /**
     * Cancels any request still running, so no result is written after the model is cleared.
     */
    override fun onCleared() {
        viewModelScope.cancel()
    }
}
