/*
 * Holds a ConstraintLayout root with an ImageView, a RecyclerView and three TextViews, assigned
 * one-to-one by the constructor; getRoot returns the root given there.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    public final ImageView icon;

    public final RecyclerView list;

    public final ConstraintLayout root;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    /**
     * No argument is checked, so a null passed here stays null in the matching field.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.list = recyclerView;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
