/*
 * Abstract HTTP response that exposes the call, the body channel, the request and response times,
 * the status and the protocol version, with headers through HasHeaders and a coroutine scope.
 */
package app.http2;

import io.ktor.util.date.GMTDate;
import app.http.HasHeaders;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;

import io.ktor.client.call.HttpClientCall;

import io.ktor.utils.io.ByteReadChannel;

import kotlinx.coroutines.CoroutineScope;

public abstract class HttpResponseBase implements HasHeaders, CoroutineScope {
    public abstract HttpClientCall call();

    public abstract ByteReadChannel content();

    public abstract GMTDate requestTime();

    public abstract GMTDate responseTime();

    public abstract HttpStatusCode status();

    public abstract HttpProtocolVersion version();

    @Override
    public final String toString() {
        // Prints the request URL and the status, reaching the URL through call().getRequest(), so
        // it needs call() to return a call.
        return "HttpResponse[" + call().getRequest().getUrl() + ", " + status() + "]";
    }
}
