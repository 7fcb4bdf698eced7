package app.pelbevan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * com.app.pelbevan.Loading's binding (layout 2131558444), built by Loading itself. Its listeners
 * read some views under a second name: viewPager is bannerPager, nextButton is pagerButton,
 * secondaryView is bannerButton (shown on the page that holds the ad instead of nextButton) and
 * loadingView is contentLayout (the progress panel).
 */
public final class LoadingBinding implements ViewBinding {
    public final Button bannerButton;

    public final RelativeLayout bannerLayout;

    public final ViewPager2 bannerPager;

    public final LinearLayout contentLayout;

    public final Button languageButton;

    public final LinearLayout languageLayout;

    public final ListView languageList;

    public final View loadingView;

    public final Button nextButton;

    public final Button pagerButton;

    public final ProgressBar progressBar;

    public final LinearLayout root;

    public final LinearLayout rootLayout;

    public final View secondaryView;

    public final ViewPager2 viewPager;

    public LoadingBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, Button button, Button button2, ViewPager2 viewPager2, LinearLayout linearLayout2, Button button3, ListView listView, LinearLayout linearLayout3, LinearLayout linearLayout4, ProgressBar progressBar) {
        this.root = linearLayout;
        this.bannerLayout = relativeLayout;
        this.bannerButton = button;
        this.secondaryView = button;
        this.pagerButton = button2;
        this.nextButton = button2;
        this.bannerPager = viewPager2;
        this.viewPager = viewPager2;
        this.languageLayout = linearLayout2;
        this.languageButton = button3;
        this.languageList = listView;
        this.contentLayout = linearLayout3;
        this.loadingView = linearLayout3;
        this.rootLayout = linearLayout4;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
