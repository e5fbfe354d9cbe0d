/* Stand-in for the ads SDK's obfuscated zabt: a marker that a transform carries. */
package com.google.android.gms.common.api.internal;

public interface zabt {
}
