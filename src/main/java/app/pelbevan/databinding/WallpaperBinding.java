/*
 * Binds the wallpaper screen. inflate builds activity_wallpaper, looks up back_button, tab_layout
 * and view_pager in that order, and returns a binding whose root is the inflated view cast to
 * LinearLayout.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privelor.launcherhsdprosdio.R;

/** WallpaperActivity's binding (R.layout.activity_wallpaper): back button, tabs and their pager. */
public final class WallpaperBinding implements ViewBinding {
    public final ImageView backButton;

    public final LinearLayout root;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public WallpaperBinding(LinearLayout linearLayout, ImageView imageView, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.root = linearLayout;
        this.backButton = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    /** Stops at the first missing child and names it. */
    public static WallpaperBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root detached, and its XML layout params stay unused until it
        // is added to a container.
        View view = inflater.inflate(R.layout.activity_wallpaper, null, false);
        int i = R.id.back_button;
        // The generic lookup takes ImageView from this declaration, so a different widget under
        // back_button fails here with ClassCastException rather than later.
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, i);
            if (tabLayout != null) {
                i = R.id.view_pager;
                ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, i);
                if (viewPager2 != null) {
                    return new WallpaperBinding((LinearLayout) view, imageView, tabLayout, viewPager2);
                }
            }
        }
        // i holds the last id assigned. For example, if tab_layout is absent, the back button was
        // found and the message names tab_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
