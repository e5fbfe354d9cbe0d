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
    private val apiService: Repository
) : ViewModel() {
    val errorState = MutableLiveData(false)
    var updateResult: MutableLiveData<UpdateResponse>? = null
    var payHisResult: MutableLiveData<PayHisResponse>? = null
    var paymentResult: MutableLiveData<PaymentResponse>? = null
    var settingResult: MutableLiveData<SettingResponse>? = null
    var defaultResult: MutableLiveData<DefualtResponse>? = null

    fun requestsPayHis(reqjson: JsonObject) {
        // Main dispatcher, because the result branches assign LiveData.value directly, which must
        // happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            when(val result = apiService.getPayList(reqjson)) {
                is ApiResult.Success ->{
                    // The LiveData is created only on the first successful response, so until then
                    // the field is null and there is nothing to observe.
                    if (payHisResult==null){
                        payHisResult = MutableLiveData()
                    }
                    payHisResult?.value = result.data!!
                }
                else->{
                    // Any non-Success result raises the shared error flag; nothing here sets it
                    // back to false.
                    errorState.value = true
                }
            }
        }
    }


    override fun onCleared() {
        viewModelScope.cancel()
    }
}
