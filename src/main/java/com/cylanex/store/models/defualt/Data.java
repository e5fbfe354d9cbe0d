/*
 * Class with no members; @Keep holds it through code shrinking.
 */
package com.cylanex.store.models.defualt;

import androidx.annotation.Keep;

@Keep
public final class Data {
}
