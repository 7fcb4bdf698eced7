/*
 * Holds a ConstraintLayout root with one icon and a WebView, each stored exactly as passed to the
 * constructor; getRoot returns that root.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final ImageView icon;

    public final ConstraintLayout root;

    public final WebView web;

    public WebViewBinding(ConstraintLayout constraintLayout, ImageView imageView, WebView webView) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.web = webView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
