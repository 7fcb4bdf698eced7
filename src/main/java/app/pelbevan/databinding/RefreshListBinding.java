/*
 * Holds a ConstraintLayout root with a FrameLayout container, two RecyclerViews, left and right
 * LinearLayout panels, and a SmartRefreshLayout for pull-to-refresh. The container is stored as
 * both frame and container, one view under two names.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    /** The container, under the name the banner callback (CallbackDispatcher 14) fills. */
    public final FrameLayout frame;

    public final FrameLayout container;

    public final RecyclerView list;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ConstraintLayout root;

    public final SmartRefreshLayout refresh;

    public final RecyclerView secondList;

    /**
     * The first RecyclerView becomes list and the last argument becomes secondList. The first
     * LinearLayout is leftPanel and the second is rightPanel.
     */
    public RefreshListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout, LinearLayout linearLayout2, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView2) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.frame = frameLayout;
        this.list = recyclerView;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.refresh = smartRefreshLayout;
        this.secondList = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
