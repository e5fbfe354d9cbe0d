/*
 * A reply of a success flag, a message and data; @Keep preserves its names through shrinking.
 */
package com.cylanex.store.models.defualt

import androidx.annotation.Keep

@Keep
data class DefualtResponse(val success: Boolean, val message: String, val data: Data)
