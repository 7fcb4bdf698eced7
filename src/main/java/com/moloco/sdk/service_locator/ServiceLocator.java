/*
 * Holds seven lazily created services; the getters cast two of them to DeviceInfoService and
 * SettingsService, and other locators read further fields such as networkLazy directly.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.SettingsService;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 常用服务的延迟实例
 */
public abstract class ServiceLocator {

    public static final Lazy deviceInfoLazy = LazyKt.lazy(SessionServiceFactory.INSTANCE);
    public static final Lazy settingsLazy = LazyKt.lazy(SettingsFactory.INSTANCE);
    public static final Lazy clockLazy = LazyKt.lazy(NetworkMonitorFactory.INSTANCE);
    public static final Lazy networkLazy = LazyKt.lazy(ProcessFactory.INSTANCE);
    public static final Lazy loggerLazy = LazyKt.lazy(DeviceCacheFactory.INSTANCE);
    public static final Lazy timerLazy = LazyKt.lazy(ConnectivityFactory.INSTANCE);
    public static final Lazy idGeneratorLazy = LazyKt.lazy(StorageServiceFactory.INSTANCE);

    /**
     * Returns the DeviceInfoService from deviceInfoLazy; the first call runs its factory.
     */
    public static DeviceInfoService getNetService() {
        return (DeviceInfoService) ServiceLocator.deviceInfoLazy.getValue();
    }

    /**
     * Returns the SettingsService from settingsLazy, which is created on the first call.
     */
    public static SettingsService getFileService() {
        return (SettingsService) ServiceLocator.settingsLazy.getValue();
    }

    /** The same service, under the name the factories call. */
    public static DeviceInfoService requireNetworkService() {
        return getNetService();
    }

    /**
     * Delegates to getFileService, so both names yield one shared SettingsService.
     */
    public static SettingsService requireFileService() {
        return getFileService();
    }
}
