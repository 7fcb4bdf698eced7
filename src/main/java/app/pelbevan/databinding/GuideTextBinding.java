/*
 * Wraps one guide-text include. bind takes the include's root view and looks for its tv_content
 * child, then returns a binding whose root and vContent are both that root, cast to
 * ConstraintLayout. ImageLayer.inflate calls bind once for each text guide it finds.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

/** A guide text of the launcher desktop (an include of layout_guide_text). */
public final class GuideTextBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView tvContent;

    public final ConstraintLayout vContent;

    public GuideTextBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.tvContent = textView;
        this.vContent = constraintLayout2;
    }

    public static GuideTextBinding bind(View view) {
        int i = R.id.tv_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new GuideTextBinding(constraintLayout, textView, constraintLayout);
        }
        // Reached only when tv_content is absent, and the message carries that child's resource
        // name. A failure inside an include therefore names the inner view, not the include.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
