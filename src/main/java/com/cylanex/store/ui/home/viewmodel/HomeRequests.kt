package com.cylanex.store.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import network.ApiResult

/** Loads the categories into homeLiveData and keeps each tab's category id in cache. */
fun HomeViewModel.loadHome(body: JsonObject) {
    val live = getHomeLiveData()
    viewModelScope.launch {
        when (val result = repository.home(body)) {
            is ApiResult.Success -> {
                cache.clear()
                result.data?.data?.forEachIndexed { index, category -> cache[index] = category.id }
                live.value = result.data
            }
            else -> offline()
        }
    }
}

/** Loads one category's products into homeBodyLiveData. */
fun HomeViewModel.loadHomeBody(body: JsonObject) {
    val live = getHomeBodyLiveData()
    viewModelScope.launch {
        when (val result = repository.userHomeOthers(body)) {
            is ApiResult.Success -> live.value = result.data
            else -> offline()
        }
    }
}

/** Loads the store's newest messages into messageLiveData, for the notification badge. */
fun HomeViewModel.loadBanner() {
    viewModelScope.launch {
        when (val result = repository.checkMessages()) {
            is ApiResult.Success -> messageLiveData.value = result.data
            else -> offline()
        }
    }
}

private fun HomeViewModel.offline() {
    isOffline.value = true
    offlineAlert.value = true
}
