package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once in the constructor, so a binding always points at the same view
 * instances.
 */
public final class ConstraintFrameBinding implements ViewBinding {
    public final FrameLayout frame;

    public final ConstraintLayout root;

    public ConstraintFrameBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.frame = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
