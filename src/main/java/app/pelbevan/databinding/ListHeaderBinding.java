/*
 * Holds a LinearLayout card with three icons, a RecyclerView, two TextViews, a header LinearLayout
 * and a ProgressBar. bind walks the children of an already inflated view in a fixed order and
 * either returns a binding or throws an exception naming the first missing ID. MainBinding.card
 * builds instances differently: it reads card_ IDs with findViewById and does no checks.
 */
package app.pelbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding implements ViewBinding {
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final LinearLayout header;

    public final RecyclerView list;

    public final LinearLayout root;

    public final TextView text1;

    public final TextView text2;

    public final ProgressBar progress;

    public ListHeaderBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, TextView textView, TextView textView2, LinearLayout linearLayout2, ProgressBar progressBar) {
        this.root = linearLayout;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.list = recyclerView;
        this.text1 = textView;
        this.text2 = textView2;
        this.header = linearLayout2;
        this.progress = progressBar;
    }

    /**
     * Expects view to be the card's LinearLayout root. Each lookup runs only if the previous one
     * succeeded, so at most one missing ID is ever reported.
     */
    public static ListHeaderBinding bind(View view) {
        // i is updated before each lookup, so when a lookup returns null the exception uses the ID
        // just searched for. For example, if the three icons are found but the list is not, i
        // holds the fourth ID.
        int i = 2131363115;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363115);
        if (imageView != null) {
            i = 2131363135;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131363135);
            if (imageView2 != null) {
                i = 2131363163;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131363163);
                if (imageView3 != null) {
                    i = 2131363627;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363627);
                    if (recyclerView != null) {
                        i = 2131363899;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363899);
                        if (textView != null) {
                            i = 2131363936;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363936);
                            if (textView2 != null) {
                                // The root is cast only after six lookups succeed, and it is then
                                // passed as both root and header, so on this path header is the
                                // same view as root. A root that is not a LinearLayout throws
                                // ClassCastException here.
                                LinearLayout linearLayout = (LinearLayout) view;
                                i = 2131363973;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363973);
                                if (progressBar != null) {
                                    return new ListHeaderBinding(linearLayout, imageView, imageView2, imageView3, recyclerView, textView, textView2, linearLayout, progressBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message carries the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
