/*
 * Wraps the inflated apply sheet and its three option rows so callers reach them as plain fields.
 * inflate builds one from the layout and throws as soon as a row is missing, so it never returns a
 * binding with a null option.
 */
package app.wallpaper4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

/**
 * The apply sheet of an image wallpaper (R.layout.sheet_apply): option1 sets the home screen,
 * option2 the lock screen, option3 both.
 */
public final class SheetBinding implements ViewBinding {
    public final TextView option1;

    public final TextView option2;

    public final TextView option3;

    public final LinearLayout root;

    public SheetBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.root = linearLayout;
        this.option1 = textView;
        this.option2 = textView2;
        this.option3 = textView3;
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the sheet's own root rather than the parent,
        // which the LinearLayout cast below relies on. When attachToParent is true, parent must be
        // non-null for addView.
        View view = inflater.inflate(R.layout.sheet_apply, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // i always holds the id being looked up, so the exception names the first missing row. For
        // example, when option2 is absent, i is still R.id.option2 at the throw.
        int i = R.id.option1;
        TextView option1 = ViewBindings.findChildViewById(view, i);
        if (option1 != null) {
            i = R.id.option2;
            TextView option2 = ViewBindings.findChildViewById(view, i);
            if (option2 != null) {
                i = R.id.option3;
                TextView option3 = ViewBindings.findChildViewById(view, i);
                if (option3 != null) {
                    return new SheetBinding((LinearLayout) view, option1, option2, option3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
