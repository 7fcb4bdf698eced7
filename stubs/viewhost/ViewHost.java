/* Stand-in for an outside SDK's web view holder. */
package viewhost;

import android.webkit.WebView;

public class ViewHost {
    public WebView view;
}
