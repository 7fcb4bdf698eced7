/*
 * Wraps one of two layout shapes behind shared fields. Each constructor sets variant, so that
 * getRoot can cast container back to the matching root type.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class SwitchableRootBinding implements ViewBinding {
    // 0: constraint layout root, 1: linear layout root
    public final int variant;
    public final ViewGroup container;
    public final View secondary;
    public final View pagView;

    /**
     * Linear form, variant 1. Here the pagView field holds the ImageView argument, so it cannot be
     * cast to PAGView in this form.
     */
    public SwitchableRootBinding(LinearLayout linearLayout, View view, ImageView imageView) {
        this.variant = 1;
        this.container = linearLayout;
        this.secondary = view;
        this.pagView = imageView;
    }

    /**
     * Constraint form, variant 0. pagView holds a real PAGView, and secondary holds the inner
     * ConstraintLayout.
     */
    public SwitchableRootBinding(ConstraintLayout constraintLayout, PAGView pAGView, ConstraintLayout constraintLayout2) {
        this.variant = 0;
        this.container = constraintLayout;
        this.pagView = pAGView;
        this.secondary = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return this.variant != 0 ? (LinearLayout) this.container : (ConstraintLayout) this.container;
    }
}
