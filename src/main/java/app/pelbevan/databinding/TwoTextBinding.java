package app.pelbevan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView text1;

    public final TextView text2;

    /**
     * text1 and text2 are both TextViews, so argument order alone decides which field gets which
     * view.
     */
    public TwoTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.text1 = textView;
        this.text2 = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
