/* Stand-in for Smaato's network Callback (the Smaato SDK is not served): only the members this app calls. */
package com.smaato.sdk.core.network;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Exception exception);
}
