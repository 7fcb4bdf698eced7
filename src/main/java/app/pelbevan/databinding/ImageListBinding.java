/*
 * Holds a LinearLayout root with three icons, a panel and a footer LinearLayout, a RecyclerView,
 * two TextViews and a ProgressBar. It has no inflate or bind of its own; MainBinding.body builds
 * it by reading each view from an included card.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final LinearLayout footer;

    public final LinearLayout panel;

    public final RecyclerView list;

    public final LinearLayout root;

    public final TextView text1;

    public final TextView text2;

    public final ProgressBar progress;

    /**
     * Parameter order differs from field order. The second LinearLayout becomes panel, and the
     * third, passed after the two TextViews, becomes footer.
     */
    public ImageListBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView, TextView textView2, LinearLayout linearLayout3, ProgressBar progressBar) {
        this.root = linearLayout;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.panel = linearLayout2;
        this.list = recyclerView;
        this.text1 = textView;
        this.text2 = textView2;
        this.footer = linearLayout3;
        this.progress = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
