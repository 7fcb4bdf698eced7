/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's OnLoadMoreListener (3.x is not served on Maven Central): asked for the next page. */
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
