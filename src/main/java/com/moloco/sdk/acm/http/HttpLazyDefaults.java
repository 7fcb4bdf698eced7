/*
 * Holds one lazily created default, built on first read, then shared.
 */
package com.moloco.sdk.acm.http;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 懒加载默认值容器
 */
public abstract class HttpLazyDefaults {

    public static final Lazy lazyDefault = LazyKt.lazy(LazyDefaultsFactory.INSTANCE);
}
