/*
 * Callback for an action on a view inside an adapter item, given its position.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnViewActionListener {
    void onViewAction(BaseQuickAdapter adapter, View view, int position);
}
