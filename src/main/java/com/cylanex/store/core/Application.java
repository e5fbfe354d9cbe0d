/*
 * Declares the app's Application class, adding nothing to BaseApplication.
 */
package com.cylanex.store.core;

import base.BaseApplication;

public final class Application extends BaseApplication {
}
