package app.pelbevan.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    public final ProgressBar progress;

    public final ConstraintLayout root;

    /**
     * root and progress are set once and never reassigned. getRoot returns the ConstraintLayout,
     * not the bar.
     */
    public ProgressBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.root = constraintLayout;
        this.progress = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
