package app.listener

/** Told of a tap on a list item: onItemClick(adapter, view, position) (the base adapter's item-click listener). */
typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
