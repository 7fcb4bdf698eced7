/*
 * Holds one shared default EventsConfig, created once when the class loads.
 */
package com.moloco.sdk.internal.services.events;

public abstract class EventsDefaults {
    /**
     * 所有开关关闭、字段为空的默认配置
     */
    public static final EventsConfig emptyEvent = new EventsConfig(false, false, "", "");
}
