/*
 * Binds the details screen. inflate builds activity_details, looks up seventeen required children
 * one by one in nested ifs, and passes them to the constructor with the root cast to FrameLayout.
 * The constructor stores each argument once, except the PlayerView and the loading RelativeLayout,
 * which each fill two fields. Any absent child drops out of the nesting to a single throw naming
 * the id tried last.
 */
package app.wallpaper4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privelor.launcherhsdprosdio.R;

/**
 * com.app.pelbevan.DetailsActivity's binding (R.layout.activity_details). Its listeners read two
 * views under a second name: loading is rlLoading (the overlay shown while a file downloads) and
 * playerView is videoBg.
 */
public final class ActivityDetailsBinding implements ViewBinding {
    public final FrameLayout adBanner;

    public final LottieAnimationView btLottie;

    public final TextView btnApply;

    public final TextView errorView;

    public final LinearLayout guideContent;

    public final RelativeLayout guideLayout;

    public final ImageView ivBack;

    public final ImageView ivLoading;

    public final ImageView ivPrewiew;

    public final LinearLayout llwDetail;

    public final RelativeLayout loading;

    public final PlayerView playerView;

    public final ProgressBar progressBar;

    public final LinearLayout resultView;

    public final RelativeLayout rlLoading;

    public final FrameLayout root;

    public final TextView shareBtn;

    public final TextView statusText;

    public final ImageView svAd;

    public final PlayerView videoBg;

    /**
     * Parameters are positional, in the lookup order of inflate. There are four ImageViews, four
     * TextViews, three LinearLayouts, and two each of FrameLayout and RelativeLayout, so a swapped
     * argument compiles and binds the wrong view.
     */
    public ActivityDetailsBinding(FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, PlayerView playerView, ImageView imageView3, FrameLayout frameLayout2, TextView textView, ProgressBar progressBar, LottieAnimationView lottieAnimationView, ImageView imageView4, TextView textView2, LinearLayout linearLayout2, RelativeLayout relativeLayout, LinearLayout linearLayout3, TextView textView3, TextView textView4, RelativeLayout relativeLayout2) {
        this.root = frameLayout;
        this.llwDetail = linearLayout;
        this.ivBack = imageView;
        this.ivPrewiew = imageView2;
        this.videoBg = playerView;
        // Both video fields take this one parameter, so changing its type means changing both
        // field declarations together.
        this.playerView = playerView;
        this.svAd = imageView3;
        this.adBanner = frameLayout2;
        this.errorView = textView;
        this.progressBar = progressBar;
        this.btLottie = lottieAnimationView;
        this.ivLoading = imageView4;
        this.statusText = textView2;
        this.resultView = linearLayout2;
        this.guideLayout = relativeLayout;
        this.guideContent = linearLayout3;
        this.shareBtn = textView3;
        this.btnApply = textView4;
        this.rlLoading = relativeLayout2;
        // rlLoading and loading come from the same parameter, so changing the overlay's type means
        // changing both fields together.
        this.loading = relativeLayout2;
    }

    /** Stops at the first missing child and names it. */
    public static ActivityDetailsBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root detached, and its XML layout params stay unapplied until
        // it is added to a container.
        View view = inflater.inflate(R.layout.activity_details, null, false);
        // i is reassigned before each lookup, so after any failed check it still names the absent
        // child.
        int i = R.id.llw_detail;
        // Each lookup searches beneath the root and takes the widget class from the declaration,
        // so a wrong type in the XML fails with ClassCastException at that assignment.
        LinearLayout llwDetail = ViewBindings.findChildViewById(view, i);
        if (llwDetail != null) {
            i = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, i);
            if (ivBack != null) {
                i = R.id.iv_prewiew;
                ImageView ivPrewiew = ViewBindings.findChildViewById(view, i);
                if (ivPrewiew != null) {
                    i = R.id.video_bg;
                    // The video background must be a media3 PlayerView, and the instance found
                    // here fills both videoBg and playerView.
                    PlayerView videoBg = ViewBindings.findChildViewById(view, i);
                    if (videoBg != null) {
                        i = R.id.sv_ad;
                        ImageView svAd = ViewBindings.findChildViewById(view, i);
                        if (svAd != null) {
                            i = R.id.ad_banner;
                            FrameLayout adBanner = ViewBindings.findChildViewById(view, i);
                            if (adBanner != null) {
                                i = R.id.error_view;
                                TextView errorView = ViewBindings.findChildViewById(view, i);
                                if (errorView != null) {
                                    i = R.id.progress_bar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                                    if (progressBar != null) {
                                        i = R.id.bt_lottie;
                                        LottieAnimationView btLottie = ViewBindings.findChildViewById(view, i);
                                        if (btLottie != null) {
                                            i = R.id.iv_loading;
                                            ImageView ivLoading = ViewBindings.findChildViewById(view, i);
                                            if (ivLoading != null) {
                                                i = R.id.status_text;
                                                TextView statusText = ViewBindings.findChildViewById(view, i);
                                                if (statusText != null) {
                                                    i = R.id.result_view;
                                                    LinearLayout resultView = ViewBindings.findChildViewById(view, i);
                                                    if (resultView != null) {
                                                        i = R.id.guide_layout;
                                                        RelativeLayout guideLayout = ViewBindings.findChildViewById(view, i);
                                                        if (guideLayout != null) {
                                                            i = R.id.guide_content;
                                                            LinearLayout guideContent = ViewBindings.findChildViewById(view, i);
                                                            if (guideContent != null) {
                                                                i = R.id.share_btn;
                                                                // shareBtn and btnApply are adjacent TextView
                                                                // parameters, the easiest pair to swap unnoticed.
                                                                TextView shareBtn = ViewBindings.findChildViewById(view, i);
                                                                if (shareBtn != null) {
                                                                    i = R.id.btn_apply;
                                                                    TextView btnApply = ViewBindings.findChildViewById(view, i);
                                                                    if (btnApply != null) {
                                                                        i = R.id.rl_loading;
                                                                        // rl_loading is the last check, and construction
                                                                        // happens only once it passes.
                                                                        RelativeLayout rlLoading = ViewBindings.findChildViewById(view, i);
                                                                        if (rlLoading != null) {
                                                                            // The root is cast to FrameLayout, so the layout's
                                                                            // top element must be one; any other type throws
                                                                            // ClassCastException.
                                                                            return new ActivityDetailsBinding((FrameLayout) view, llwDetail, ivBack, ivPrewiew, videoBg, svAd, adBanner, errorView, progressBar, btLottie, ivLoading, statusText, resultView, guideLayout, guideContent, shareBtn, btnApply, rlLoading);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if status_text is absent, the checks through iv_loading pass, i holds
        // R.id.status_text, and the message ends with that id's resource name; nothing after it is
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns the inflated FrameLayout itself, not a wrapper around it.
        return this.root;
    }
}
