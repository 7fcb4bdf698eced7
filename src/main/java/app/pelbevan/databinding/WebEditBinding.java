/*
 * Holds a ConstraintLayout root with an EditText, an icon, a ProgressBar and a WebView, assigned
 * from the constructor by position.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebEditBinding implements ViewBinding {
    public final EditText editText;

    public final ImageView icon;

    public final ConstraintLayout root;

    public final ProgressBar progress;

    public final WebView web;

    /**
     * No view is checked or configured here, so any WebView settings are left to whoever uses the
     * binding.
     */
    public WebEditBinding(ConstraintLayout constraintLayout, EditText editText, ImageView imageView, ProgressBar progressBar, WebView webView) {
        this.root = constraintLayout;
        this.editText = editText;
        this.icon = imageView;
        this.progress = progressBar;
        this.web = webView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
