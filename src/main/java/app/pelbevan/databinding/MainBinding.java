package app.pelbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

/**
 * Nests other bindings: topBar, sectionA and sectionB are ListHeaderBindings, and bodyList is an
 * ImageListBinding. Their own root views are reached through getRoot on each one.
 */
public final class MainBinding implements ViewBinding {
    public final ImageListBinding bodyList;

    public final ListHeaderBinding sectionA;

    public final ListHeaderBinding sectionB;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ListHeaderBinding topBar;

    public final LinearLayout layoutA;

    public final LinearLayout layoutB;

    public final PAGView pagView;

    public final ConstraintLayout root;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    /**
     * Argument order differs from field order. The ImageListBinding sits between the first
     * ListHeaderBinding (topBar) and the next two (sectionA, sectionB). Swapping the
     * ListHeaderBindings compiles but binds the wrong sections.
     */
    public MainBinding(ConstraintLayout constraintLayout, ListHeaderBinding listHeaderBinding, ImageListBinding imageListBinding, ListHeaderBinding listHeaderBinding2, ListHeaderBinding listHeaderBinding3, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, PAGView pAGView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = constraintLayout;
        this.topBar = listHeaderBinding;
        this.bodyList = imageListBinding;
        this.sectionA = listHeaderBinding2;
        this.sectionB = listHeaderBinding3;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.layoutA = linearLayout;
        this.layoutB = linearLayout2;
        this.pagView = pAGView;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
