/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's OnItemChildLongClickListener (3.x is not served on Maven Central): told of a long press on an item; true when handled. */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
