/*
 * Inflates activity_scan_junk_done and keeps sixteen constructor-supplied views, plus two header
 * views that the constructor itself looks up from the root. inflate passes findViewById results
 * straight to the constructor without checking them, so any field whose ID is absent from the
 * layout ends up null rather than raising an error. Because the header lookups live in the
 * constructor, every instance, however it is built, searches its root for the junk_done_header
 * IDs.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import com.privelor.launcherhsdprosdio.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privelor.launcherhsdprosdio.view.ClearView;
import com.privelor.launcherhsdprosdio.view.LoadingView;

public final class HomeBinding implements ViewBinding {
    public final ImageView icon1;

    public final ImageView icon2;

    public final ClearView clearView;

    public final ConstraintLayout root;

    public final CoordinatorLayout coordinator;

    public final FrameLayout frame;

    public final View headerView;

    public final LinearLayout headerSpacer;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    public final LinearLayout layout3;

    public final RecyclerView list;

    public final LottieAnimationView animation;

    public final LoadingView loading;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    /**
     * The root must be non-null, since the two header lookups at the end call findViewById on it;
     * no other argument is checked.
     */
    public HomeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ClearView clearView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, LottieAnimationView lottieAnimationView, LoadingView loadingView, CoordinatorLayout coordinatorLayout) {
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.clearView = clearView;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.layout1 = linearLayout;
        this.layout2 = linearLayout2;
        this.layout3 = linearLayout3;
        this.list = recyclerView;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.animation = lottieAnimationView;
        this.loading = loadingView;
        this.coordinator = coordinatorLayout;
        // findViewById searches the root and its descendants, and returns null if junk_done_header
        // is not in the tree.
        this.headerView = constraintLayout.findViewById(R.id.junk_done_header);
        // The result is typed as LinearLayout by inference, so a view with this ID of another type
        // causes a ClassCastException here.
        this.headerSpacer = constraintLayout.findViewById(R.id.junk_done_header_spacer);
    }

    /** ScanJunkDoneActivity's layout. */
    public static HomeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root element's layout_ attributes are not applied against a
        // container, and the caller must attach getRoot() itself.
        View view = inflater.inflate(R.layout.activity_scan_junk_done, null, false);
        // Argument order must match the constructor's parameter list exactly. The two ImageViews,
        // three LinearLayouts and four TextViews share types, so swapping any of them still
        // compiles and silently binds the wrong view.
        return new HomeBinding((ConstraintLayout) view, view.findViewById(R.id.junk_done_frame),
                view.findViewById(R.id.junk_done_clear_view), view.findViewById(R.id.junk_done_icon1),
                view.findViewById(R.id.junk_done_icon2), view.findViewById(R.id.junk_done_layout1),
                view.findViewById(R.id.junk_done_layout2), view.findViewById(R.id.junk_done_layout3),
                view.findViewById(R.id.junk_done_list), view.findViewById(R.id.junk_done_text1),
                view.findViewById(R.id.junk_done_text2), view.findViewById(R.id.junk_done_text3),
                view.findViewById(R.id.junk_done_text4), view.findViewById(R.id.junk_done_animation),
                view.findViewById(R.id.junk_done_loading), view.findViewById(R.id.junk_done_coordinator));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
