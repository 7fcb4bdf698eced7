/* Stand-in for Unity splash services' WebView (the Unity Ads SDK is not served): only the members this app calls. */
package com.unity3d.splash.services.core.webview;

import android.webkit.ValueCallback;

import java.lang.reflect.Method;

public final class WebView {
    /** android.webkit.WebView#evaluateJavascript(String, ValueCallback), invoked by reflection. */
    public static final Method n = lookUpEvaluateJavascript();

    private WebView() {
    }

    private static Method lookUpEvaluateJavascript() {
        try {
            return android.webkit.WebView.class.getMethod("evaluateJavascript", String.class, ValueCallback.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
