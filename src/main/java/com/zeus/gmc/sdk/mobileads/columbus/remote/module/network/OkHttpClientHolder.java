/*
 * Holds one lazily built, process-wide OkHttpClient for the remote module's network calls.
 * initialize stores the Context that the first getOkHttpClient call reads for the disk cache
 * directory and the User-Agent, so it should be called first. Every request passes through an
 * interceptor that replaces User-Agent with a cached, ASCII-escaped value, then through a shared
 * logging interceptor whose level setLogEnabled toggles. At the network level, a
 * HostRoutingInterceptor configured with the domains from Servers sees each request.
 */
package com.zeus.gmc.sdk.mobileads.columbus.remote.module.network;

import android.content.Context;
import android.text.TextUtils;

import config.CacheConfig;

import com.zeus.gmc.sdk.mobileads.columbus.internal.common.DeviceUtils;
import com.zeus.gmc.sdk.mobileads.columbus.internal.common.ThreadPools;
import com.zeus.gmc.sdk.mobileads.columbus.remote.module.Servers;
import com.zeus.gmc.sdk.mobileads.columbus.remote.module.util.MLog;
import com.zeus.gmc.sdk.mobileads.columbus.remote.module.util.NetWorkUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import interceptor.HostRoutingInterceptor;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientHolder {

    private static final String TAG = OkHttpClientHolder.class.getSimpleName();
    private static final int DEFAULT_TIME_OUT = 30;
    private static Context mContext;
    /**
     * Assigned only after the builder finishes, and volatile, so the unlocked null check in
     * getOkHttpClient never sees a half-built client.
     */
    public static volatile OkHttpClient mOkHttpClient = null;
    private static String sUserAgent;
    /**
     * Shared by the client and setLogEnabled. Messages are URL-decoded for readability, and if
     * decoding throws, as on a malformed '%' sequence, the raw text is logged instead.
     */
    private static HttpLoggingInterceptor mLogInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            try {
                MLog.i("OkHttp", URLDecoder.decode(message));
            } catch (Exception e) {
                MLog.i("OkHttp", message);
            }
        }
    });

    private OkHttpClientHolder() {
    }

    private static void enableTls(OkHttpClient.Builder client) {
    }

    public static Context getApplicationContext() {
        return mContext;
    }

    private static Interceptor getHeaderIntercepter() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Removing before adding leaves exactly one User-Agent header, whatever the caller
                // had set.
                return chain.proceed(chain.request()
                        .newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", getUserAgent())
                        .build());
            }
        };
    }

    public static OkHttpClient getOkHttpClient() {
        // Double-checked locking: the outer check skips the lock once the client exists, and the
        // inner one stops two racing threads from both building it.
        if (mOkHttpClient == null) {
            synchronized (OkHttpClient.class) {
                if (mOkHttpClient == null) {
                    HostRoutingInterceptor hostRoutingInterceptor;
                    // Each build starts with logging off, and setLogEnabled raises the level
                    // afterwards.
                    mLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    CacheConfig cacheConfig = new CacheConfig();
                    cacheConfig.enabled = false;
                    ArrayList<String> domains = new ArrayList<>();
                    cacheConfig.domains = domains;
                    cacheConfig.keys = new String[]{"r"};
                    cacheConfig.enabled = false;
                    // The routing interceptor gets its own list holding the current Servers
                    // domains, with "r" as the only key.
                    domains.addAll(Servers.getDomainList());
                    hostRoutingInterceptor = new HostRoutingInterceptor(cacheConfig);
                    OkHttpClient.Builder client = new OkHttpClient.Builder()
                            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                            .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                            .dispatcher(new Dispatcher(ThreadPools.networkExecutor))
                            .addInterceptor(getHeaderIntercepter())
                            .addInterceptor(mLogInterceptor)
                            .addNetworkInterceptor(hostRoutingInterceptor);
                    String cachePath = NetWorkUtils.getOkHttpCacheDir(mContext);
                    // With no cache directory path, the client runs without a disk cache.
                    // Otherwise the cache is capped at 50 MiB, which is 52,428,800 bytes.
                    if (!TextUtils.isEmpty(cachePath)) {
                        client.cache(new Cache(new File(cachePath), 50 * 1024 * 1024));
                    }
                    enableTls(client);
                    mOkHttpClient = client.build();
                }
            }
        }
        return mOkHttpClient;
    }

    private static String getUserAgent() {
        // Only a non-empty result is cached, so a null agent yields "" now and is looked up again
        // on the next request.
        if (!TextUtils.isEmpty(sUserAgent)) {
            return sUserAgent;
        }
        String userAgent;
        try {
            userAgent = DeviceUtils.getUserAgent(mContext);
        } catch (Exception e) {
            // Falls back to the JVM's http.agent property when the device lookup throws.
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            return "";
        }
        StringBuilder userAgentBuilder = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c > '\u001f' && c < '\u007f') {
                userAgentBuilder.append(c);
            } else {
                userAgentBuilder.append(String.format("\\u%04x", (int) c));
            }
        }
        sUserAgent = userAgentBuilder.toString();
        return sUserAgent;
    }

    public static void initialize(Context context) {
        mContext = context;
    }

    public static void setLogEnabled(boolean enabled) {
        try {
            if (enabled) {
                // The client is built first because a build resets the level to NONE, which would
                // undo enabling done before the first build.
                getOkHttpClient();
                mLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            } else {
                mLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
        } catch (Exception e) {
            MLog.i(TAG, e.getMessage());
        }
    }
}
