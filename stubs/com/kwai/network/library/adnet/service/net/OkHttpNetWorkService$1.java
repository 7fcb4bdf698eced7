/* Stand-in for the Kwai ad SDK's OkHttp callback OkHttpNetWorkService$1 (the Kwai SDK is not served): closes the response, reporting nothing. */
package com.kwai.network.library.adnet.service.net;

import com.kwai.network.expression.c0_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OkHttpNetWorkService$1 implements Callback {
    private final c0_2.c requestInfo;
    private final c0_2.b_2 callback;

    public OkHttpNetWorkService$1(c0_2.c requestInfo, c0_2.b_2 callback) {
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
