package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** ApiClient's interceptor: passes each request on to the server unchanged. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
