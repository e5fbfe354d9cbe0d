/*
 * Member-less class; @Keep retains it when code is shrunk.
 */
package com.cylanex.store.models.paycheck;

import androidx.annotation.Keep;

@Keep
public final class Data {
}
