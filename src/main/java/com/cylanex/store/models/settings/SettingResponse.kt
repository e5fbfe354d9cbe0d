/*
 * A settings reply: a list of named boolean action flags.
 */
package com.cylanex.store.models.settings

import androidx.annotation.Keep

@Keep
data class SettingResponse(val success: Boolean, val data: List<Data>)

@Keep
data class Data(val name: String, val action: Boolean)
