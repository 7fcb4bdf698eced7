package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PreferencesServiceLocator {

    /**
     * Initialized when getValue is first called; that instance is kept for later reads.
     */
    public static final Lazy lazyHolder = LazyKt.lazy(PreferencesServiceFactory.INSTANCE);
}
