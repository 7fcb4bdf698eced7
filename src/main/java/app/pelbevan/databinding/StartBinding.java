/*
 * Binds the start screen. inflate builds activity_start and checks its five required children one
 * after another in nested ifs; when all exist, it builds the binding with the root cast to
 * ConstraintLayout. Any absent child falls out of the nesting to a single throw that names the id
 * tried last.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privelor.launcherhsdprosdio.R;

public final class StartBinding implements ViewBinding {
    public final LinearLayout bottomLayout;

    public final TextView doneButton;

    public final TextView nextButton;

    public final ViewPager2 pager;

    public final ConstraintLayout root;

    public final TextView skipButton;

    /** The same pager as pager, under the name DelayedActionTimer reads. */
    public final ViewPager2 viewPager;

    /**
     * The three TextView parameters are positional (done, then next, then skip, with the pager
     * between next and skip), so a reordered call still compiles.
     */
    public StartBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2, ViewPager2 viewPager2, TextView textView3) {
        this.root = constraintLayout;
        this.bottomLayout = linearLayout;
        this.doneButton = textView;
        this.nextButton = textView2;
        this.pager = viewPager2;
        this.viewPager = viewPager2;
        this.skipButton = textView3;
    }

    /** StartActivity's layout; stops at the first missing child. */
    public static StartBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root stays detached and must be attached by whoever uses
        // the binding.
        View view = inflater.inflate(R.layout.activity_start, null, false);
        // i is reassigned before each lookup so that the throw at the end can report which id was
        // absent.
        int i = R.id.bottom_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.done_button;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.next_button;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.pager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                    if (viewPager2 != null) {
                        i = R.id.skip_button;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            return new StartBinding((ConstraintLayout) view, linearLayout, textView, textView2, viewPager2, textView3);
                        }
                    }
                }
            }
        }
        // Example: if next_button is absent, i was last set to R.id.next_button and the message
        // carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
