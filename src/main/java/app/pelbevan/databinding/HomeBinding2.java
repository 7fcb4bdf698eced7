/*
 * Holds the app drawer's views: a root ConstraintLayout, two ImageViews, the app RecyclerView and
 * an edit LinearLayout. The constructor's caller supplies views it has already found, and getRoot
 * returns the first argument.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The launcher's app drawer (HomeAppFragment builds it from layout 2131558901). */
public final class HomeBinding2 implements ViewBinding {
    public final RecyclerView appRecycler;

    public final ImageView arrowIcon;

    public final LinearLayout editLayout;

    public final ConstraintLayout root;

    public final ImageView statusIcon;

    /**
     * The two ImageView parameters come in a row, so swapping arrowIcon and statusIcon at a call
     * site still compiles but binds the wrong icon.
     */
    public HomeBinding2(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.arrowIcon = imageView;
        this.statusIcon = imageView2;
        this.appRecycler = recyclerView;
        this.editLayout = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
