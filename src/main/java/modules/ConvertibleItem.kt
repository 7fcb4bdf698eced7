package modules

/** Marks an adapter that pages with load-more (the base adapter's LoadMoreModule). */
typealias ConvertibleItem = com.chad.library.adapter.base.module.LoadMoreModule
