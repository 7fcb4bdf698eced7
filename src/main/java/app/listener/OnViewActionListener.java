package app.listener;

import android.view.View;

import adapter.ScanResultAdapter;

/**
 * Called with the adapter, the view acted on and its adapter position.
 */
public interface OnViewActionListener {
    void onViewAction(ScanResultAdapter adapter, View view, int position);
}
