/*
 * Inflates activity_icon_grid, optionally adds it to a given parent, and binds its
 * ConstraintLayout root and the icon grid RecyclerView. It throws with the ID's name if the list
 * is missing.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView list;

    public final ConstraintLayout root;

    public RecyclerBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.list = recyclerView;
    }

    /** The launcher's icon grid (page.MainActivity); stops at a missing list. */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. Attaching
        // is done by the explicit addView below, and only when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_icon_grid, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        int i = R.id.icon_grid_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            return new RecyclerBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
