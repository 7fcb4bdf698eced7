/*
 * Holds process-wide shared state: a volatile AppContext slot and three lazily created values.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocatorSingleton {
    /**
     * Volatile, so a context set on one thread is seen by reads on other threads.
     */
    public static volatile AppContext appContext;

    public static final ServiceLocatorSingleton INSTANCE = new ServiceLocatorSingleton();

    public static final Lazy threadLazy = LazyKt.lazy(MainThreadFactory.INSTANCE);

    public static final Lazy dispatcherLazy = LazyKt.lazy(DispatcherFactory.INSTANCE);

    public static final Lazy scopeLazy = LazyKt.lazy(ScopeFactory.INSTANCE);
}
