/*
 * Holds four lazily created core services; the getters cast the shared lazy value, so the first
 * call runs its factory once and later calls return the same object.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.StatsService;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CoreServiceLocator {

    public static final Lazy networkLazy = LazyKt.lazy(AnalyticsServiceFactory.INSTANCE);

    public static final Lazy storageLazy = LazyKt.lazy(EventServiceFactory.INSTANCE);

    public static final Lazy statsServiceLazy = LazyKt.lazy(LifecycleServiceFactory.INSTANCE);

    public static final Lazy errorHandlerLazy = LazyKt.lazy(ErrorHandlerFactory.INSTANCE);

    /**
     * Throws ClassCastException if the factory yields anything other than a StatsService.
     */
    public static StatsService getStatsService() {
        return (StatsService) CoreServiceLocator.statsServiceLazy.getValue();
    }

    public static ErrorHandler getErrorHandler() {
        return (ErrorHandler) CoreServiceLocator.errorHandlerLazy.getValue();
    }
}
