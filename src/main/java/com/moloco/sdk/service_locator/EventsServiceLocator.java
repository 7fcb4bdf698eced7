/*
 * Holds four lazily created services for HTTP, device context and persistent transport; each is
 * built by its factory on first read and shared afterwards.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventsServiceLocator {

    public static final Lazy httpClientLazy = LazyKt.lazy(HttpClientFactory.INSTANCE);

    public static final Lazy deviceLazy = LazyKt.lazy(ContextServiceFactory.INSTANCE);

    public static final Lazy sessionLazy = LazyKt.lazy(PersistentTransportWorkerFactory.INSTANCE);

    public static final Lazy transportLazy = LazyKt.lazy(PersistentTransportFactory.INSTANCE);

    /**
     * Casts the shared lazy value; the first call runs the HTTP client factory.
     */
    public static io.ktor.client.HttpClient getHttpClient() {
        return (io.ktor.client.HttpClient) EventsServiceLocator.httpClientLazy.getValue();
    }

    public static PersistentTransport getPersistentTransport() {
        return (PersistentTransport) EventsServiceLocator.transportLazy.getValue();
    }

    /**
     * Delegates to getPersistentTransport, so both return the same instance.
     */
    public static PersistentTransport requirePersistentTransport() {
        return getPersistentTransport();
    }
}
