package com.moloco.sdk.acm.http;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 全局 HTTP 配置容器
 */
public abstract class HttpGlobals {

    /**
     * 当前使用的 HTTP 客户端，可在运行时替换
     */
    public static io.ktor.client.HttpClient httpClient;

    /**
     * Public, non-final and not volatile, so any code may reassign the client at runtime.
     */
    public static String userAgent;

    /**
     * 默认 HTTP 客户端（延迟初始化）
     */
    public static final Lazy defaultClient = LazyKt.lazy(DefaultClientFactory.INSTANCE);
}
