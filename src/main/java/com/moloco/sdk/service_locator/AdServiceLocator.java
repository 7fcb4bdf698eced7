/*
 * Holds five lazily created services, each built by its factory on the first getValue under
 * Kotlin's default synchronized lazy mode and then shared; the AppService getters read one of
 * them, while createRenderer builds fresh objects.
 */
package com.moloco.sdk.service_locator;

import app.util.AppUtils2;
import com.moloco.sdk.internal.services.AppService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdServiceLocator {

    public static final Lazy appServiceLazy = LazyKt.lazy(PlainServiceFactory.INSTANCE);

    public static final Lazy protoServiceLazy = LazyKt.lazy(ProtoServiceFactory.INSTANCE);

    public static final Lazy userServiceLazy = LazyKt.lazy(UserServiceFactory.INSTANCE);

    public static final Lazy persistenceLazy = LazyKt.lazy(BaseServiceFactory.INSTANCE);

    public static final Lazy eventsLazy = LazyKt.lazy(AdEventsFactory.INSTANCE);

    /**
     * Returns a new ExternalLinkHandler on every call rather than a shared one.
     */
    public static ExternalLinkHandler createRenderer() {
        return new ExternalLinkHandler(AppUtils2.initAppContext(null));
    }

    public static AppService getAppService() {
        return (AppService) AdServiceLocator.appServiceLazy.getValue();
    }

    public static AppService requireAppService() {
        return getAppService();
    }
}
