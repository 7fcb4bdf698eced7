/*
 * Holds a NestedScrollView root with a FrameLayout, an icon and four TextViews. The FrameLayout is
 * exposed as both frame and adBanner, which refer to one view.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {
    /** The same frame, under the name the native-ad callback (CallbackDispatcher 29) fills. */
    public final FrameLayout adBanner;

    public final FrameLayout frame;

    public final ImageView icon;

    public final NestedScrollView root;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    /**
     * The four TextViews map to text1 through text4 strictly by position, and nothing is checked
     * for null.
     */
    public ScrollTextBinding(NestedScrollView nestedScrollView, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = nestedScrollView;
        this.frame = frameLayout;
        this.adBanner = frameLayout;
        this.icon = imageView;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
