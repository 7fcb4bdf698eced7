/*
 * Inflates activity_scan_process_done and keeps thirteen constructor-supplied views, plus a header
 * view and a header spacer that the constructor finds under the root. inflate passes findViewById
 * results in without null checks, so an ID absent from the layout leaves its field null instead of
 * failing at inflation. Compared with HomeBinding, the fields drop the ClearView and two of the
 * TextViews.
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
import com.privelor.launcherhsdprosdio.view.LoadingView;

public final class ListScreenBinding implements ViewBinding {
    public final LottieAnimationView animation;

    public final CoordinatorLayout coordinator;

    public final FrameLayout frame;

    public final ImageView icon1;

    public final ImageView icon2;

    public final RecyclerView list;

    public final View headerView;

    public final LinearLayout headerSpacer;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    public final LinearLayout layout3;

    public final LoadingView loading;

    public final ConstraintLayout root;

    public final TextView text1;

    public final TextView text2;

    /**
     * The root must not be null, because its findViewById is called for the two header fields; no
     * other argument is checked.
     */
    public ListScreenBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView, TextView textView2, LottieAnimationView lottieAnimationView, LoadingView loadingView, CoordinatorLayout coordinatorLayout) {
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.layout1 = linearLayout;
        this.layout2 = linearLayout2;
        this.layout3 = linearLayout3;
        this.list = recyclerView;
        this.text1 = textView;
        this.text2 = textView2;
        this.animation = lottieAnimationView;
        this.loading = loadingView;
        this.coordinator = coordinatorLayout;
        // Looked up from the root rather than passed in, so a binding built by hand still gets
        // these two views, or null when the process_done header IDs are absent.
        this.headerView = constraintLayout.findViewById(R.id.process_done_header);
        this.headerSpacer = constraintLayout.findViewById(R.id.process_done_header_spacer);
    }

    /** ScanProcessDoneActivity's layout. */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the returned root belongs to no hierarchy until the caller
        // attaches it.
        View view = inflater.inflate(R.layout.activity_scan_process_done, null, false);
        // The cast requires a ConstraintLayout root element. The three LinearLayouts and the two
        // TextViews share types, so their order here must be kept in line with the constructor's
        // by hand.
        return new ListScreenBinding((ConstraintLayout) view, view.findViewById(R.id.process_done_frame),
                view.findViewById(R.id.process_done_icon1), view.findViewById(R.id.process_done_icon2),
                view.findViewById(R.id.process_done_layout1), view.findViewById(R.id.process_done_layout2),
                view.findViewById(R.id.process_done_layout3), view.findViewById(R.id.process_done_list),
                view.findViewById(R.id.process_done_text1), view.findViewById(R.id.process_done_text2),
                view.findViewById(R.id.process_done_animation), view.findViewById(R.id.process_done_loading),
                view.findViewById(R.id.process_done_coordinator));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
