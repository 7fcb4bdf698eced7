/*
 * Holds a ConstraintLayout root with two icons, an inner ConstraintLayout panel and a WebView.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebImageBinding implements ViewBinding {
    public final ImageView icon1;

    public final ImageView icon2;

    public final ConstraintLayout root;

    public final ConstraintLayout panel;

    public final WebView web;

    /**
     * The second ConstraintLayout, passed after both icons, becomes panel, not root.
     */
    public WebImageBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, WebView webView) {
        this.root = constraintLayout;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.panel = constraintLayout2;
        this.web = webView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
