package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is the NestedScrollView passed first. frame and list are stored only as references.
 */
public final class NestedRecyclerBinding implements ViewBinding {
    public final FrameLayout frame;

    public final RecyclerView list;

    public final NestedScrollView root;

    public NestedRecyclerBinding(NestedScrollView nestedScrollView, FrameLayout frameLayout, RecyclerView recyclerView) {
        this.root = nestedScrollView;
        this.frame = frameLayout;
        this.list = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
