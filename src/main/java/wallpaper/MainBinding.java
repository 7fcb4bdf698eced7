/*
 * Holds one inflated screen's views for direct field access: the constructor takes fifteen views
 * and assigns each to every field name it is read under. Aliased fields therefore hold the very
 * same view object, and work done through either name acts on that one view. Nothing is inflated
 * or looked up here, and getRoot hands out the coordinator layout as the binding's top view.
 */
package wallpaper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * com.app.pelbevan.MainActivity's binding (layout 2131558446), built by MainActivity itself. Its
 * listeners read some views under a second name: frame is bannerContainer; emptyView and
 * contentView are topLayout (the empty view with the retry entry); refreshView is refreshLayout;
 * canvasList and colorView are sectionList (the colour row); themeIcon is sectionImage;
 * recyclerView is wallpaperList; defaultView is themeList (the text chip row).
 */
public final class MainBinding implements ViewBinding {
    public final FrameLayout bannerContainer;

    public final RecyclerView canvasList;

    public final RecyclerView colorView;

    public final LinearLayout contentLayout;

    public final LinearLayout contentView;

    public final RecyclerView defaultView;

    public final LinearLayout emptyView;

    public final LinearLayout entryLayout;

    public final ImageView floatImage;

    public final FrameLayout frame;

    public final ImageView headerImage;

    public final RecyclerView optionList;

    public final LinearLayout placeholderLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final SmartRefreshLayout refreshView;

    public final CoordinatorLayout root;

    public final ImageView sectionImage;

    public final LinearLayout sectionLayout;

    public final RecyclerView sectionList;

    public final RecyclerView themeList;

    public final ImageView themeIcon;

    public final LinearLayout topLayout;

    public final RecyclerView wallpaperList;

    /**
     * Parameters bind by position only: several share a type (four RecyclerViews, five
     * LinearLayouts, three ImageViews), so swapping two of them still compiles but wires fields to
     * the wrong view.
     */
    public MainBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, FrameLayout frameLayout, LinearLayout linearLayout2, RecyclerView recyclerView, ImageView imageView, RecyclerView recyclerView2, RecyclerView recyclerView3, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout3, LinearLayout linearLayout4, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView4, LinearLayout linearLayout5) {
        this.root = coordinatorLayout;
        this.contentLayout = linearLayout;
        this.bannerContainer = frameLayout;
        this.frame = frameLayout;
        this.sectionLayout = linearLayout2;
        // One RecyclerView under three names: an adapter or layout set through sectionList,
        // canvasList or colorView all land on the same list.
        this.sectionList = recyclerView;
        this.canvasList = recyclerView;
        this.colorView = recyclerView;
        this.sectionImage = imageView;
        this.themeIcon = imageView;
        this.wallpaperList = recyclerView2;
        this.recyclerView = recyclerView2;
        this.themeList = recyclerView3;
        this.defaultView = recyclerView3;
        this.floatImage = imageView2;
        this.headerImage = imageView3;
        // The same LinearLayout three times: showing or hiding emptyView also shows or hides
        // topLayout and contentView.
        this.topLayout = linearLayout3;
        this.emptyView = linearLayout3;
        this.contentView = linearLayout3;
        this.entryLayout = linearLayout4;
        // Both refresh names reach one SmartRefreshLayout, so finishing a refresh through either
        // name ends the same refresh.
        this.refreshLayout = smartRefreshLayout;
        this.refreshView = smartRefreshLayout;
        this.optionList = recyclerView4;
        this.placeholderLayout = linearLayout5;
    }

    /**
     * Returns the coordinator layout passed first, never another view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
