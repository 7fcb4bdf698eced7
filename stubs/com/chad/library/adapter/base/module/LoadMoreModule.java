/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's LoadMoreModule marker (3.x is not served on Maven Central). */
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
