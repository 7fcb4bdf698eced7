/*
 * Inflates activity_language into a NestedScrollView root holding a FrameLayout and a
 * RecyclerView. It checks each child in turn and throws with the first missing ID's name instead
 * of returning a partial binding.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

public final class NestedRecyclerBinding implements ViewBinding {
    public final FrameLayout frame;

    public final RecyclerView list;

    public final NestedScrollView root;

    public NestedRecyclerBinding(NestedScrollView nestedScrollView, FrameLayout frameLayout, RecyclerView recyclerView) {
        this.root = nestedScrollView;
        this.frame = frameLayout;
        this.list = recyclerView;
    }

    /** LanguageActivity's layout (root R.id.root_layout). */
    public static NestedRecyclerBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_language, null, false);
        // i tracks the ID being searched, so if the frame is found but the list is missing, the
        // message reports R.id.list.
        int i = R.id.frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The root cast needs the layout's top element to be a NestedScrollView; any other
                // root type throws ClassCastException even when both children exist.
                return new NestedRecyclerBinding((NestedScrollView) view, frameLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
