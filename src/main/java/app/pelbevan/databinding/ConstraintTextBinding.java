/*
 * Groups a ConstraintLayout root, a TextView and a second ConstraintLayout kept as footer. It also
 * carries a variant number that the constructor stores but getRoot does not consult.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    // Which of the layouts sharing this binding class it stands for
    public final int variant;

    public final ConstraintLayout footer;
    public final ConstraintLayout root;

    public final TextView text;

    /**
     * The second ConstraintLayout becomes footer, not root. The variant is stored unchecked, so
     * any int is accepted.
     */
    public ConstraintTextBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.text = textView;
        this.footer = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
