/*
 * Inflates the fragment_setting layout and binds its LinearLayout root, a RecyclerView list and an
 * EmergencySeekBar. inflate looks up each child in order and either returns a filled binding or
 * throws an exception naming the first ID it could not find.
 */
package app.pelbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privelor.launcherhsdprosdio.R;

import com.privelor.launcherhsdprosdio.view.EmergencySeekBar;

public final class EmergencyListBinding implements ViewBinding {
    public final RecyclerView list;

    public final EmergencySeekBar seekBar;

    public final LinearLayout root;

    public EmergencyListBinding(LinearLayout linearLayout, RecyclerView recyclerView, EmergencySeekBar emergencySeekBar) {
        this.root = linearLayout;
        this.list = recyclerView;
        this.seekBar = emergencySeekBar;
    }

    /** SettingFragment's layout; stops at the first missing child. */
    public static EmergencyListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add getRoot() to its
        // own hierarchy.
        View view = inflater.inflate(R.layout.fragment_setting, null, false);
        // i always holds the ID being looked up, so the exception message names whichever lookup
        // failed. For example, if the list is found but the seek bar is missing, i is
        // emergency_seek_bar and the message names it.
        int i = R.id.setting_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.emergency_seek_bar;
            EmergencySeekBar seekBar = ViewBindings.findChildViewById(view, i);
            if (seekBar != null) {
                // The cast requires the layout's root element to be a LinearLayout; otherwise a
                // ClassCastException is thrown here, even when both children were found.
                return new EmergencyListBinding((LinearLayout) view, recyclerView, seekBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
