/*
 * Supplies the shared media configuration and media cache, each created lazily on first request
 * and reused.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MediaLocator {

    public static final Lazy mediaConfigLazy = LazyKt.lazy(MediaConfigFactory.INSTANCE);

    public static final Lazy mediaCacheLazy = LazyKt.lazy(MediaCacheFactory.INSTANCE);

    /**
     * Repeated calls return the same MediaConfig, so every caller sees one configuration for the
     * process.
     */
    public static MediaConfig provideMediaConfig() {
        return (MediaConfig) mediaConfigLazy.getValue();
    }

    public static MediaCache provideMediaCache() {
        return (MediaCache) mediaCacheLazy.getValue();
    }
}
