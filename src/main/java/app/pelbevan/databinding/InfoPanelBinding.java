/*
 * Holds a panel made of a LinearLayout named content, a FrameLayout, title and subtitle TextViews,
 * two label TextViews and six icons, plus a variant number recording which layout it came from.
 * getRoot returns content for every variant, so content is the view to attach.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
    // Which of the layouts sharing this binding class it stands for
    public final int variant;

    public final LinearLayout content;

    public final FrameLayout frame;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ImageView icon5;

    public final ImageView icon6;

    public final TextView label1;

    public final TextView label2;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Arguments interleave types: title and subtitle come first, then icons one to four, then
     * label1 and label2, then icons five and six. Same-typed parameters are matched only by
     * position.
     */
    public InfoPanelBinding(LinearLayout linearLayout, FrameLayout frameLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView3, TextView textView4, ImageView imageView5, ImageView imageView6, int variant) {
        this.variant = variant;
        this.content = linearLayout;
        this.frame = frameLayout;
        this.title = textView;
        this.subtitle = textView2;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.label1 = textView3;
        this.label2 = textView4;
        this.icon5 = imageView5;
        this.icon6 = imageView6;
    }

    @Override
    public final View getRoot() {
        return this.variant != 0 ? this.content : this.content;
    }
}
