/*
 * Assembles an EventTracker from shared services spread across several locators, and holds three
 * lazily created values of its own.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.ContextService;
import com.moloco.sdk.internal.services.NetworkStateService;
import com.moloco.sdk.internal.services.UserService;
import com.moloco.sdk.internal.services.events.EventFilter;
import com.moloco.sdk.internal.services.events.EventTracker;
import com.moloco.sdk.internal.services.proto.ProtoService;
import com.moloco.sdk.internal.services.usertracker.UserIdProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventTrackerLocator {

    public static final Lazy senderLazy = LazyKt.lazy(UserTrackerRepositoryFactory.INSTANCE);

    public static final Lazy usertrackerLazy = LazyKt.lazy(UserTrackerFactory.INSTANCE);

    public static final Lazy filterLazy = LazyKt.lazy(EventsFactory.INSTANCE);

    /**
     * 用各定位器中的依赖创建新的事件追踪器
     */
    public static EventTracker createEventTracker() {
        // Builds a new tracker on each call, though every dependency is a shared lazy value;
        // arguments are evaluated left to right, so a first call runs any factories not yet used
        // in that order.
        return new EventTracker(ServiceLocator.getNetService(), (ContextService) EventsServiceLocator.deviceLazy.getValue(), ServiceLocator.getFileService(), (NetworkStateService) ServiceLocator.networkLazy.getValue(), (UserIdProvider) EventTrackerLocator.usertrackerLazy.getValue(), (UserService) AdServiceLocator.userServiceLazy.getValue(), (ProtoService) AdServiceLocator.protoServiceLazy.getValue(), (EventFilter) EventTrackerLocator.filterLazy.getValue());
    }

    /**
     * Not cached: each call returns a distinct tracker built over the same dependencies.
     */
    public static EventTracker requireEventTracker() {
        return createEventTracker();
    }
}
