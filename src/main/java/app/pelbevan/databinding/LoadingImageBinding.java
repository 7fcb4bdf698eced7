/*
 * Inflates activity_preview and keeps its ConstraintLayout root, an inner ConstraintLayout named
 * content, three icons and a LoadingView. inflate passes findViewById results unchecked, so a
 * missing ID yields a null field.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import com.privelor.launcherhsdprosdio.R;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privelor.launcherhsdprosdio.view.LoadingView;

public final class LoadingImageBinding implements ViewBinding {
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ConstraintLayout content;

    public final ConstraintLayout root;

    public final LoadingView loading;

    /**
     * The second ConstraintLayout becomes content, which is distinct from root. The three
     * ImageViews map to icon1, icon2 and icon3 strictly by position.
     */
    public LoadingImageBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, LoadingView loadingView) {
        this.root = constraintLayout;
        this.content = constraintLayout2;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.loading = loadingView;
    }

    /** PreviewActivity's layout. */
    public static LoadingImageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_preview, null, false);
        // Children are looked up from the inflated root, which must be a ConstraintLayout or this
        // cast throws.
        return new LoadingImageBinding((ConstraintLayout) view, view.findViewById(R.id.preview_content),
                view.findViewById(R.id.preview_icon1), view.findViewById(R.id.preview_icon2),
                view.findViewById(R.id.preview_icon3), view.findViewById(R.id.preview_loading));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
