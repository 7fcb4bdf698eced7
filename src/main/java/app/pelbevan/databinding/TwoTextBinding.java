/*
 * Inflates activity_remind and binds its ConstraintLayout root and two TextViews. It checks them
 * in order and throws with the first missing ID's name if either is absent.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

public final class TwoTextBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView text1;

    public final TextView text2;

    public TwoTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.text1 = textView;
        this.text2 = textView2;
    }

    /** RemindActivity's layout; stops at the first missing child, as bind does elsewhere. */
    public static TwoTextBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_remind, null, false);
        // i names the lookup in progress, so if text1 is found and text2 is not, the exception
        // reports R.id.text2.
        int i = R.id.text1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.text2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // Reached only after both lookups succeed. The root cast requires the layout's top
                // element to be a ConstraintLayout.
                return new TwoTextBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
