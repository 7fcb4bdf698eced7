/*
 * Binds a dialog layout whose root is a LinearLayout holding a TextView and a RecyclerView. bind
 * looks up both children by id and throws if either is missing, while the constructor takes views
 * already found and checks nothing.
 */
package wallpaper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

/**
 * The rating dialog (R.layout.dialog) shown by Utli.showdoli: a row of stars and a "no" button.
 */
public final class DialogBinding implements ViewBinding {
    public final TextView btnNo;

    public final RecyclerView recyclerView;

    public final LinearLayout root;

    public DialogBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.btnNo = textView;
        this.recyclerView = recyclerView;
    }

    public static DialogBinding bind(View view) {
        // id is set before each lookup so that, on failure, the message names the missing
        // resource; btn_no is checked first.
        int id = R.id.btn_no;
        TextView btnNo = ViewBindings.findChildViewById(view, id);
        if (btnNo != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // Throws ClassCastException if the root view is not a LinearLayout.
                return new DialogBinding((LinearLayout) view, btnNo, recyclerView);
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.root;
    }
}
