/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseLoadMoreModule (3.x is not served on Maven Central): only the members this app calls.
   No footer view: when load-more is enabled and the last item is bound while idle, the listener is asked for the next page. */
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    private static final int COMPLETE = 0;
    private static final int LOADING = 1;
    private static final int FAIL = 2;
    private static final int END = 3;

    private OnLoadMoreListener listener;
    private boolean enableLoadMore;
    private int status = COMPLETE;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        this.enableLoadMore = enable;
    }

    public void loadMoreComplete() {
        status = COMPLETE;
    }

    public void loadMoreEnd() {
        status = END;
    }

    public void loadMoreFail() {
        status = FAIL;
    }

    /** Called by the adapter when the item at position is bound. */
    public void autoLoadMore(int position, int itemCount) {
        if (!enableLoadMore || listener == null || status != COMPLETE || position < itemCount - 1) {
            return;
        }
        status = LOADING;
        OnLoadMoreListener target = listener;
        new Handler(Looper.getMainLooper()).post(target::onLoadMore);
    }
}
