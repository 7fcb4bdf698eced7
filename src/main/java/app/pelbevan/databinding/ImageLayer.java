/*
 * Binds the desktop layout in one pass. inflate builds fragment_home_desktop and looks up each
 * required child in a fixed order; once all are found, it passes them to the constructor along
 * with three nested guide bindings. Plain widgets are stored as found, while the three guide
 * includes are wrapped by GuideTextBinding.bind and GuideWallpaperBinding.bind. A missing child
 * ends the lookup at once, and the NullPointerException names the id tried last.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

/** The launcher desktop (HomeDesktopFragment): date, weather, home-app row, shortcut cards, guide tips and the guide overlay. */
public final class ImageLayer implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView ivWallpaperTip;

    public final ImageView ivCleanerTip;

    public final ImageView ivProcessTip;

    public final View vCoverPlate;

    public final CardView cvCleaner;

    public final CardView cvProcess;

    public final CardView cvWallpaper;

    public final CardView cvDial;

    public final CardView cvPhone;

    public final CardView cvAllApps;

    public final CardView cvBrowser;

    public final TextView tvDate;

    public final TextView tvWeather;

    public final LinearLayout llWeather;

    public final RecyclerView rvApps;

    public final ImageView ivIcon;

    public final GuideTextBinding guideJunk;

    public final GuideTextBinding guideProcess;

    public final GuideWallpaperBinding guideWallpaper;

    /**
     * Arguments map by position in the order inflate finds them. Several share a type (four
     * ImageViews, seven CardViews, two TextViews and two GuideTextBindings), so a swap at the call
     * site compiles and binds the wrong view.
     */
    public ImageLayer(ConstraintLayout root, ImageView ivWallpaperTip, ImageView ivCleanerTip, ImageView ivProcessTip, View vCoverPlate, CardView cvCleaner, CardView cvProcess, CardView cvWallpaper, CardView cvDial, CardView cvPhone, CardView cvAllApps, CardView cvBrowser, TextView tvDate, TextView tvWeather, LinearLayout llWeather, RecyclerView rvApps, ImageView ivIcon, GuideTextBinding guideJunk, GuideTextBinding guideProcess, GuideWallpaperBinding guideWallpaper) {
        this.root = root;
        this.ivWallpaperTip = ivWallpaperTip;
        this.ivCleanerTip = ivCleanerTip;
        this.ivProcessTip = ivProcessTip;
        this.vCoverPlate = vCoverPlate;
        this.cvCleaner = cvCleaner;
        this.cvProcess = cvProcess;
        this.cvWallpaper = cvWallpaper;
        this.cvDial = cvDial;
        this.cvPhone = cvPhone;
        this.cvAllApps = cvAllApps;
        this.cvBrowser = cvBrowser;
        this.tvDate = tvDate;
        this.tvWeather = tvWeather;
        this.llWeather = llWeather;
        this.rvApps = rvApps;
        this.ivIcon = ivIcon;
        this.guideJunk = guideJunk;
        this.guideProcess = guideProcess;
        this.guideWallpaper = guideWallpaper;
    }

    /** HomeDesktopFragment's layout; stops at the first missing child. */
    public static ImageLayer inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not added anywhere and
        // its XML layout params are not applied; whoever uses the binding has to attach the root.
        View view = inflater.inflate(R.layout.fragment_home_desktop, null, false);
        // i always holds the id of the lookup in progress. The zero start is overwritten before
        // any break can happen, so the message never uses it.
        int i = 0;
        // Each break leaves this labelled block and falls through to the throw below; only the
        // final return skips it.
        find: {
            i = R.id.iv_wallpaper_tip;
            // findChildViewById searches beneath the root, not the root itself. The generic return
            // type takes its class from the declaration, so a different widget class in the XML
            // fails here with ClassCastException.
            ImageView ivWallpaperTip = ViewBindings.findChildViewById(view, i);
            if (ivWallpaperTip == null) break find;
            i = R.id.iv_cleaner_tip;
            ImageView ivCleanerTip = ViewBindings.findChildViewById(view, i);
            if (ivCleanerTip == null) break find;
            i = R.id.iv_process_tip;
            ImageView ivProcessTip = ViewBindings.findChildViewById(view, i);
            if (ivProcessTip == null) break find;
            i = R.id.v_cover_plate;
            View vCoverPlate = ViewBindings.findChildViewById(view, i);
            if (vCoverPlate == null) break find;
            i = R.id.cv_cleaner;
            CardView cvCleaner = ViewBindings.findChildViewById(view, i);
            if (cvCleaner == null) break find;
            i = R.id.cv_process;
            CardView cvProcess = ViewBindings.findChildViewById(view, i);
            if (cvProcess == null) break find;
            i = R.id.cv_wallpaper;
            CardView cvWallpaper = ViewBindings.findChildViewById(view, i);
            if (cvWallpaper == null) break find;
            i = R.id.cv_dial;
            CardView cvDial = ViewBindings.findChildViewById(view, i);
            if (cvDial == null) break find;
            i = R.id.cv_phone;
            CardView cvPhone = ViewBindings.findChildViewById(view, i);
            if (cvPhone == null) break find;
            i = R.id.cv_all_apps;
            CardView cvAllApps = ViewBindings.findChildViewById(view, i);
            if (cvAllApps == null) break find;
            i = R.id.cv_browser;
            CardView cvBrowser = ViewBindings.findChildViewById(view, i);
            if (cvBrowser == null) break find;
            i = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(view, i);
            if (tvDate == null) break find;
            i = R.id.tv_weather;
            TextView tvWeather = ViewBindings.findChildViewById(view, i);
            if (tvWeather == null) break find;
            i = R.id.ll_weather;
            LinearLayout llWeather = ViewBindings.findChildViewById(view, i);
            if (llWeather == null) break find;
            i = R.id.rv_apps;
            RecyclerView rvApps = ViewBindings.findChildViewById(view, i);
            if (rvApps == null) break find;
            i = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, i);
            if (ivIcon == null) break find;
            i = R.id.guide_junk;
            View guideJunkView = ViewBindings.findChildViewById(view, i);
            if (guideJunkView == null) break find;
            // bind checks the include's own tv_content. If that child is absent, bind throws its
            // own NullPointerException naming tv_content, before guide_process and guide_wallpaper
            // are looked at.
            GuideTextBinding guideJunk = GuideTextBinding.bind(guideJunkView);
            i = R.id.guide_process;
            View guideProcessView = ViewBindings.findChildViewById(view, i);
            if (guideProcessView == null) break find;
            GuideTextBinding guideProcess = GuideTextBinding.bind(guideProcessView);
            i = R.id.guide_wallpaper;
            View guideWallpaperView = ViewBindings.findChildViewById(view, i);
            if (guideWallpaperView == null) break find;
            // The wallpaper guide needs pag_view inside its include, and bind throws for it the
            // same way.
            GuideWallpaperBinding guideWallpaper = GuideWallpaperBinding.bind(guideWallpaperView);
            // The root is cast to ConstraintLayout here, so the layout's top element must be one.
            return new ImageLayer((ConstraintLayout) view, ivWallpaperTip, ivCleanerTip, ivProcessTip, vCoverPlate, cvCleaner, cvProcess, cvWallpaper, cvDial, cvPhone, cvAllApps, cvBrowser, tvDate, tvWeather, llWeather, rvApps, ivIcon, guideJunk, guideProcess, guideWallpaper);
        }
        // Example: if cv_dial is absent, the lookups up to cv_wallpaper succeed, i holds
        // R.id.cv_dial, and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
