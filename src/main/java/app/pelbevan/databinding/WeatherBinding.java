/*
 * Carries the weather screen's views without looking them up: the constructor takes an
 * already-built root, container and WebView, and getRoot returns the root argument.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * WeatherActivity's views: the root layout (also kept as the container) and the WebView.
 */
public final class WeatherBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final ConstraintLayout root;

    public final WebView web;

    public WeatherBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, WebView webView) {
        this.root = constraintLayout;
        // container is a separate argument, so only the caller makes it the same view as root.
        this.container = constraintLayout2;
        this.web = webView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
