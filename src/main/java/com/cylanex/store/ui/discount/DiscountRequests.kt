package com.cylanex.store.ui.discount

import com.google.gson.JsonObject
import network.ApiResult

/** Fetches the discounts into discounts; a failed call leaves a failed answer there. */
suspend fun DiscountViewModel.fetchDiscounts(jsonObject: JsonObject) {
    val result = repository.discount(jsonObject)
    discounts.value = if (result is ApiResult.Success) result.data else com.cylanex.store.models.discount.DiscountResponse(false, emptyList())
}
