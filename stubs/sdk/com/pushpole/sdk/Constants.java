/* Stand-in for the push SDK's string table. The SDK hides its keys behind a(); this stand-in hides nothing and decodes nothing: it returns what it is given. */
package com.pushpole.sdk;

public final class Constants {
    private Constants() {
    }

    public static String a(String value) {
        return value;
    }
}
