/*
 * Inflates activity_scan_process and keeps two PAGView animation views, a Lottie animation view
 * and a TextView under its ConstraintLayout root. inflate passes findViewById results unchecked,
 * so a missing ID gives a null field rather than an error.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import com.privelor.launcherhsdprosdio.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.libpag.PAGView;

public final class PagBinding implements ViewBinding {
    public final LottieAnimationView animation;

    public final PAGView pagView1;

    public final PAGView pagView2;

    public final ConstraintLayout root;

    public final TextView text;

    /**
     * The two PAGViews are taken in order as pagView1 and pagView2, and the Lottie view comes
     * last.
     */
    public PagBinding(ConstraintLayout constraintLayout, PAGView pAGView, PAGView pAGView2, TextView textView, LottieAnimationView lottieAnimationView) {
        this.root = constraintLayout;
        this.pagView1 = pAGView;
        this.pagView2 = pAGView2;
        this.text = textView;
        this.animation = lottieAnimationView;
    }

    /** ScanProcessActivity's layout. */
    public static PagBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_scan_process, null, false);
        // The cast requires a ConstraintLayout root. process_pag_view1 goes first here, matching
        // pagView1.
        return new PagBinding((ConstraintLayout) view, view.findViewById(R.id.process_pag_view1),
                view.findViewById(R.id.process_pag_view2), view.findViewById(R.id.process_text),
                view.findViewById(R.id.process_animation));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
