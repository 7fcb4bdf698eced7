/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseQuickAdapter (3.x is not served on Maven Central, and 4.x's API differs):
   only the members this app calls. One item layout, an optional header view, item taps and a load-more module. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.listener.OnViewActionListener;

public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER_VIEW = 0x10000111;

    private final int layoutResId;
    private final List<Object> data = new ArrayList<>();
    private LinearLayout headerLayout;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnViewActionListener onViewActionListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Binds item to holder. */
    protected abstract void convert(BaseViewHolder holder, Object item);

    public Context getContext() {
        return context;
    }

    /** The adapter's own list: changing it changes the items shown after a notify. */
    public List<Object> getData() {
        return data;
    }

    public List<Object> getItems() {
        return data;
    }

    /** Replaces the items with a copy of list. */
    public void setItems(Collection<?> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void setData(Collection<?> list) {
        setItems(list);
    }

    public void addData(Collection<?> list) {
        int start = data.size() + getHeaderLayoutCount();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addHeaderView(View view) {
        boolean added = headerLayout == null;
        if (added) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(view);
        if (added) {
            notifyItemInserted(0);
        }
    }

    /** addHeaderView with its defaulted arguments (the Kotlin default mask is ignored). */
    public static void addHeaderView(BaseQuickAdapter adapter, View view, int mask) {
        adapter.addHeaderView(view);
    }

    /** The header set through the defaulted setHeaderView. */
    public static void setupAdapter(BaseQuickAdapter adapter, View view, int mask) {
        if (adapter.headerLayout != null) {
            adapter.headerLayout.removeAllViews();
        }
        adapter.addHeaderView(view);
    }

    public boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    public int getHeaderLayoutCount() {
        // Counts the header row whenever the layout exists, even with no child views, unlike the
        // library, which counts it only when hasHeaderLayout is true.
        return headerLayout != null ? 1 : 0;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    /** Told of a long press anywhere on an item. */
    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        this.onItemChildLongClickListener = listener;
    }

    public OnViewActionListener getOnViewActionListener() {
        return onViewActionListener;
    }

    public void setOnViewActionListener(OnViewActionListener listener) {
        this.onViewActionListener = listener;
    }

    public BaseLoadMoreModule loadMoreModule() {
        if (loadMoreModule == null) {
            loadMoreModule = new BaseLoadMoreModule();
        }
        return loadMoreModule;
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        return loadMoreModule();
    }

    @Override
    public int getItemCount() {
        // Only the header and the items are counted here; unlike the library, no footer, empty
        // view or load-more row is added to the count.
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? HEADER_VIEW : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == HEADER_VIEW) {
            ViewGroup old = (ViewGroup) headerLayout.getParent();
            if (old != null) {
                old.removeView(headerLayout);
            }
            return new BaseViewHolder(headerLayout);
        }
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        // Click and long-click handlers go on every item view even when no listener is set, unlike
        // the library, which binds them only for a listener it has.
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            position -= getHeaderLayoutCount();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
            if (onViewActionListener != null) {
                onViewActionListener.onViewAction(this, v, position);
            }
        });
        // The library reports child long presses only for view ids registered with it; here the
        // whole item view reports them, with the header row subtracted from the position.
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return position != RecyclerView.NO_POSITION && onItemChildLongClickListener != null
                    && onItemChildLongClickListener.onItemChildLongClick(this, v, position - getHeaderLayoutCount());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER_VIEW) {
            return;
        }
        context = holder.itemView.getContext();
        convert(holder, data.get(position - getHeaderLayoutCount()));
        if (loadMoreModule != null) {
            loadMoreModule.autoLoadMore(position, getItemCount());
        }
    }
}
