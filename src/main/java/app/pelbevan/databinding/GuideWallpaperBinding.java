/*
 * Wraps the wallpaper guide include. bind finds its pag_view child below the passed view and keeps
 * the passed view both as the ConstraintLayout root and as vContent, so after bind the two fields
 * name one view.
 */
package app.pelbevan.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

/** The wallpaper guide of the launcher desktop (an include of layout_guide_wallpaper): its content and PAG animation. */
public final class GuideWallpaperBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final View pagView;

    public final View vContent;

    public GuideWallpaperBinding(ConstraintLayout constraintLayout, View view, View view2) {
        this.root = constraintLayout;
        this.pagView = view;
        this.vContent = view2;
    }

    public static GuideWallpaperBinding bind(View view) {
        int i = R.id.pag_view;
        View pagView = ViewBindings.findChildViewById(view, i);
        if (pagView != null) {
            // The cast throws ClassCastException if the include's root is not a ConstraintLayout.
            return new GuideWallpaperBinding((ConstraintLayout) view, pagView, view);
        }
        // Thrown only when pag_view is absent, naming it by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
