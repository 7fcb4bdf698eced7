/*
 * Inflates activity_loading and binds its ConstraintLayout root and a single ProgressBar. It
 * throws if the bar cannot be found, rather than returning a binding with a null field.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

public final class ProgressBinding implements ViewBinding {
    public final ProgressBar progress;

    public final ConstraintLayout root;

    public ProgressBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.root = constraintLayout;
        this.progress = progressBar;
    }

    /** LoadingActivity's layout; the root is the ConstraintLayout, progress its bar. */
    public static ProgressBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_loading, null, false);
        // findChildViewById searches the root's descendants for R.id.progress. A null result falls
        // through to the exception, whose message names that ID.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
        if (progressBar != null) {
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ProgressBinding((ConstraintLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
