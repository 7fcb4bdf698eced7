package app.wallpaper4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One intro page of com.app.pelbevan.Loading (layout 2131558638), built by OptionListAdapter and
 * held by WallpaperHolder. frame is the slot shown on the page that carries an ad.
 */
public final class CardBinding implements ViewBinding {
    public final FrameLayout frame;

    public final ImageView image;

    public final RelativeLayout root;

    public final TextView subtitle;

    public final TextView title;

    public CardBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.root = relativeLayout;
        this.frame = frameLayout;
        this.image = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
