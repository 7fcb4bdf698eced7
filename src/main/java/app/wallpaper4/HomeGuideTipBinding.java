package app.wallpaper4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by three layouts: variant 0 is the VIP countdown dialog (layout 2131558464, syncText is
 * its watch text 2131364006), variant 1 the text chip (layout 2131558911, text 2131363792) and
 * variant 2 HomeGuideTipDialogActivity's guide (layout 2131558437, view 2131363821).
 */
public final class HomeGuideTipBinding implements ViewBinding {
    public final ViewGroup root;

    public final TextView text;

    public final TextView syncText;

    public final View view;

    public final int variant;

    public HomeGuideTipBinding(RelativeLayout relativeLayout, View textView, int variant) {
        this.root = relativeLayout;
        this.view = textView;
        this.text = (TextView) textView;
        this.syncText = (TextView) textView;
        this.variant = variant;
    }

    public HomeGuideTipBinding(ConstraintLayout constraintLayout, View view, int variant) {
        this.root = constraintLayout;
        this.view = view;
        this.text = null;
        this.syncText = null;
        this.variant = variant;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
