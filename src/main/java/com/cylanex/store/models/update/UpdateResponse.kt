/*
 * An update reply whose data wraps a check of version string, force flag, message and options.
 */
package com.cylanex.store.models.update

import androidx.annotation.Keep

@Keep
data class UpdateResponse(val success: Boolean, val data: Data)

@Keep
data class Data(val check: Check)

@Keep
data class Check(val version: String, val force: Boolean, val message: String, val options: List<String>)
