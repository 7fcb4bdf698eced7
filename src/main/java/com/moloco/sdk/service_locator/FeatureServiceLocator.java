/*
 * Holds one lazily created value built by its factory on first read.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class FeatureServiceLocator {
    public static final Lazy lazyFeature = LazyKt.lazy(ConfigServiceFactory.INSTANCE);
}
