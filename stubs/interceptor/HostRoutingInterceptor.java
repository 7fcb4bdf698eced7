/* Stand-in for the Zeus (mobileads columbus) SDK's host-routing network interceptor, under the name its code uses (the SDK is not served).
   No alternate hosts are known here, so requests go out unchanged. */
package interceptor;

import java.io.IOException;

import config.CacheConfig;
import okhttp3.Interceptor;
import okhttp3.Response;

public class HostRoutingInterceptor implements Interceptor {
    private final CacheConfig config;

    public HostRoutingInterceptor(CacheConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
