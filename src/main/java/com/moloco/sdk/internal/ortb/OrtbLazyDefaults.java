/*
 * Holds one lazily created instance, built on first read and then reused.
 */
package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * OpenRTB 相关的懒加载单例容器
 */
public abstract class OrtbLazyDefaults {

    public static final Lazy lazyInstance = LazyKt.lazy(OrtbAppFactory.INSTANCE);
}
