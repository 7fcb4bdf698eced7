/*
 * Sends an HTTP request asynchronously through OkHttp. The URL comes from z5_2.a, and the method
 * and headers come from the same request info cast to t5. The reply goes to an
 * OkHttpNetWorkService$1 built from the request info and callback. One client is built per sender
 * and reused for every call.
 */
package app.network3;

import android.text.TextUtils;

import com.kwai.network.expression.c0_2;
import com.kwai.network.expression.t5;
import com.kwai.network.expression.z5_2;
import com.kwai.network.library.adnet.service.net.OkHttpNetWorkService$1;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class OkHttpRequestSender implements c0_2
{
    public final OkHttpClient client;

    public OkHttpRequestSender() {
        this.client = new OkHttpClient.Builder().build();
    }

    @Override
    public final void a(c0_2.c requestInfo, c0_2.b_2 callback) {
        String url = z5_2.a(requestInfo);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        // HttpUrl.parse returns null for a string it cannot read, and newBuilder on the next line
        // would then throw.
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        t5 requestData = (t5) requestInfo;
        RequestBody requestBody = null;
        // Only POST gets a JSON body, with a null or empty body string sent as an empty body.
        // Other methods pass a null body, which OkHttp requires for methods such as GET.
        if ("POST".equals(requestData.f_3)) {
            requestBody = RequestBody.create(mediaType, TextUtils.isEmpty(requestInfo.c()) ? "" : requestInfo.c());
        }
        HttpUrl builtUrl = urlBuilder.build();
        Request.Builder requestBuilder = new Request.Builder().url(builtUrl).method(requestData.f_3, requestBody);
        for (Map.Entry<String, String> entry : requestData.a.entrySet()) {
            requestBuilder.header(entry.getKey(), entry.getValue());
        }
        Request builtRequest = requestBuilder.build();
        // enqueue returns at once, and the callback object receives the result later on an OkHttp
        // thread.
        this.client.newCall(builtRequest).enqueue(new OkHttpNetWorkService$1(requestInfo, callback));
    }
}
