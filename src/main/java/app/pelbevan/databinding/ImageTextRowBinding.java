/*
 * Holds a row made of a LinearLayout root, an icon, a text and a plain View field named divider,
 * plus a variant number telling which layout the instance was built from.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final  class ImageTextRowBinding implements ViewBinding {
    public final  ImageView icon;

    // Which of the layouts sharing this binding class it stands for
    public final int variant;

    public final LinearLayout root;

    public final  TextView text;

    public final  View divider;

    /**
     * The third argument, a plain View, becomes divider, and the TextView comes fourth, so callers
     * must follow this order rather than the field order.
     */
    public ImageTextRowBinding(LinearLayout linearLayout, ImageView imageView, View view, TextView textView, int variant) {
        this.variant = variant;
        this.root = linearLayout;
        this.icon = imageView;
        this.divider = view;
        this.text = textView;
    }

    @Override
    public final View getRoot() {
        // Every variant shares the root LinearLayout passed to the constructor.
        switch (this.variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
