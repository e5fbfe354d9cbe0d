package com.cylanex.store.ui.service

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import kotlin.coroutines.Continuation

/** Fetches a product's service groups into services; a failed call leaves a failed answer there. */
class ServicesJob(private val viewModel: ServiceViewModel, private val body: JsonObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.getService(body)
        viewModel.loading.value = false
        viewModel.services.value = if (result is ApiResult.Success) result.data else com.cylanex.store.models.services.ServiceResponse(false, emptyList())
    }
}
