package app.listener

/** Asked for the next page of a list: onLoadMore() (the base adapter's load-more listener). */
typealias Callback2 = com.chad.library.adapter.base.listener.OnLoadMoreListener
