/*
 * Holds a ConstraintLayout root and one FrameLayout child. The frame is exposed under two field
 * names, frame and adBanner, and both point to the same view object.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {
    /** The same frame, under the name the native-ad callback (CallbackDispatcher 13) fills. */
    public final FrameLayout adBanner;

    public final FrameLayout frame;

    public final ConstraintLayout root;

    /**
     * Assigns frameLayout to both frame and adBanner, so code that writes into either field
     * changes the same container.
     */
    public ConstraintFrameBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.frame = frameLayout;
        this.adBanner = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
