package app.pelbevan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privelor.launcherhsdprosdio.view.EmergencySeekBar;

/**
 * The list and seek bar are stored as passed. Nothing in this class connects the seek bar to the
 * list.
 */
public final class EmergencyListBinding implements ViewBinding {
    public final RecyclerView list;

    public final EmergencySeekBar seekBar;

    public final LinearLayout root;

    public EmergencyListBinding(LinearLayout linearLayout, RecyclerView recyclerView, EmergencySeekBar emergencySeekBar) {
        this.root = linearLayout;
        this.list = recyclerView;
        this.seekBar = emergencySeekBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
