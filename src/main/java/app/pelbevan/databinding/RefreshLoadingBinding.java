/*
 * Holds a ConstraintLayout root with a FrameLayout container, an icon, a RecyclerView, a
 * LoadingView and a SmartRefreshLayout. adBanner and container are the same FrameLayout.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privelor.launcherhsdprosdio.view.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLoadingBinding implements ViewBinding {
    /** The container, under the name the native-ad callback (CallbackDispatcher 20) fills. */
    public final FrameLayout adBanner;

    public final FrameLayout container;

    public final ImageView icon;

    public final RecyclerView list;

    public final LoadingView loading;

    public final ConstraintLayout root;

    public final SmartRefreshLayout refresh;

    /**
     * Arguments are stored as given, with no null checks. The single FrameLayout argument fills
     * both container and adBanner, so writes through either field affect one view.
     */
    public RefreshLoadingBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, LoadingView loadingView, SmartRefreshLayout smartRefreshLayout) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.adBanner = frameLayout;
        this.icon = imageView;
        this.list = recyclerView;
        this.loading = loadingView;
        this.refresh = smartRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
