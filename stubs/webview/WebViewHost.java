/* Stand-in for Unity Ads' web view app (the SDK is not served): only the members this app calls. */
package webview;

import android.os.ConditionVariable;
import android.webkit.WebView;

import com.blankj.utilcode.util.Utils;
import com.moloco.sdk.acm.eventprocessing.m_2;

public class WebViewHost {
    public static final ConditionVariable lock = new ConditionVariable();
    public static WebViewHost current;
    public final WebView webView;

    public WebViewHost(m_2 config) {
        this.webView = new WebView(Utils.getApp());
    }
}
