/*
 * Holds a NestedScrollView root with a FrameLayout, an icon, and title and subtitle TextViews. The
 * frame is reachable as both frame and adBanner, which are one object.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NestedScrollBinding implements ViewBinding {
    /** The same frame, under the name the native-ad callback (CallbackDispatcher 27) fills. */
    public final FrameLayout adBanner;

    public final FrameLayout frame;

    public final ImageView icon;

    public final NestedScrollView root;

    public final TextView subtitle;

    public final TextView title;

    /**
     * The first TextView becomes title and the second becomes subtitle; none of the arguments is
     * checked for null.
     */
    public NestedScrollBinding(NestedScrollView nestedScrollView, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.root = nestedScrollView;
        this.frame = frameLayout;
        this.adBanner = frameLayout;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
