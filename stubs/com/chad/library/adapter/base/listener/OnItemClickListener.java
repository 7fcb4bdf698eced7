/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's OnItemClickListener (3.x is not served on Maven Central): told of a tap on an item. */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
