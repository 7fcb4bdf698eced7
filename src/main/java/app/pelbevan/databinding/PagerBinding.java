/*
 * Holds a ConstraintLayout root with four ConstraintLayout tabs, a FrameLayout, four icons, three
 * TextViews and a ViewPager2. Tab containers, icons and texts are matched to fields purely by
 * argument position, and nothing here links a tab to a page of the pager.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ViewPager2 pager;

    public final ConstraintLayout root;

    public final ConstraintLayout tabFour;

    public final FrameLayout frame;

    public final ConstraintLayout tabOne;

    public final ConstraintLayout tabTwo;

    public final ConstraintLayout tabThree;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    /**
     * After the root come four ConstraintLayouts, assigned as tabOne, tabTwo, tabThree and tabFour
     * in that order. The field declarations list tabFour before tabOne, so read this constructor,
     * not the fields, for the mapping. The ViewPager2 is the last argument.
     */
    public PagerBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.tabOne = constraintLayout2;
        this.tabTwo = constraintLayout3;
        this.tabThree = constraintLayout4;
        this.tabFour = constraintLayout5;
        this.frame = frameLayout;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
