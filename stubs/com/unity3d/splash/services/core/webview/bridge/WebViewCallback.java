package com.unity3d.splash.services.core.webview.bridge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Unity splash SDK's web-view callback handle (shrunk field names): the
 * callback id {@code v}, whether it was invoked {@code n}, and the invocation id {@code u}.
 */
public class WebViewCallback implements Parcelable {
    public String v;
    public boolean n;
    public int u;

    public WebViewCallback() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(v);
        dest.writeByte((byte) (n ? 1 : 0));
        dest.writeInt(u);
    }
}
