package app.pelbevan.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The intro pages' binding: variant 0 is the first page's layout, 1 the third's. Their children
 * are only checked by the fragments, not kept.
 */
public final class IntroPageBinding implements ViewBinding {
    public final int variant;

    public final ConstraintLayout root;

    public IntroPageBinding(ConstraintLayout constraintLayout, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
