/*
 * Holds the image-list screen's views: a root ConstraintLayout with a RecyclerView, a LoadingView
 * and a SmartRefreshLayout. It has no bind or inflate method, so whoever constructs it must pass
 * views it has already found, and getRoot returns the first constructor argument.
 */
package app.pelbevan.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privelor.launcherhsdprosdio.view.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * wallpaper.list.ImageListFragment's binding (layout 2131558903), built by the fragment itself.
 * swipeRefresh is refreshLayout under the name DialogClickListener reads.
 */
public final class FragmentImageBinding implements ViewBinding {
    public final LoadingView loadingView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ConstraintLayout root;

    public final SmartRefreshLayout swipeRefresh;

    public FragmentImageBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, LoadingView loadingView, SmartRefreshLayout smartRefreshLayout) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.refreshLayout = smartRefreshLayout;
        // Both refresh fields get the one layout passed in, so enabling or finishing a refresh
        // through either name acts on the same view.
        this.swipeRefresh = smartRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
