/*
 * Lays out an adapter as header rows, then the subclass's item rows, then an optional load-more
 * footer, and maps each adapter position to one of these. getItemCount and getItemViewType both
 * derive from headerViews, itemList and the footer state, and onCreateViewHolder and
 * onBindViewHolder branch on the resulting type. Headers and the footer are handed out as
 * ready-made views, and only item rows reach the subclass. Changes to the item list don't notify,
 * while header and footer changes do.
 */
package com.renvania.ui.common.wrapperrecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with header rows before the items and an optional load-more footer after them.
 * It keeps its own copy of the items (appendToList copies), so a subclass may pass in the very
 * list it binds from. Positions handed to onBindItemViewHolder are adapter positions, header rows
 * included. The row type is chosen from the header count and this adapter's own list, so a
 * subclass that overrides getItemCount with its own list size still gets item rows.
 */
public abstract class BaseWrapperRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    /**
     * Header n has type TYPE_HEADER + n.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private static final int FOOTER_HIDDEN = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_NO_MORE = 2;

    private List<Object> itemList = new ArrayList<Object>();
    private List<View> headerViews = new ArrayList<View>();
    private DefaultLoadMoreFooterView footerView;
    private int footerState = FOOTER_HIDDEN;

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Adds copies of the list's items; the caller notifies.
     */
    public void appendToList(List<?> list) {
        if (list != null) {
            // A null list is ignored; new items are appended after those already held.
            itemList.addAll(new ArrayList<Object>(list));
        }
    }

    public void clear() {
        // This does not notify; the caller must.
        itemList.clear();
    }

    public void remove(Object item) {
        remove(item, false);
    }

    public void remove(Object item, boolean notify) {
        // Removes the first item equal to the argument; nothing happens when no item matches.
        itemList.remove(item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A new header goes after the existing ones and takes the next header type.
        notifyDataSetChanged();
    }

    /**
     * The footer stays hidden until showLoadMoreView or showNoMoreDataView.
     */
    public void setLoadMoreFooterView(DefaultLoadMoreFooterView view) {
        footerView = view;
    }

    public void showLoadMoreView() {
        setFooterState(FOOTER_LOADING);
    }

    public void showNoMoreDataView() {
        setFooterState(FOOTER_NO_MORE);
    }

    public void hideFooterView() {
        setFooterState(FOOTER_HIDDEN);
    }

    private void setFooterState(int state) {
        // Without a footer view, the state is stored but nothing is notified; isFooterShown turns
        // true as soon as a footer view is set while a visible state is stored.
        footerState = state;
        if (footerView != null) {
            // Hiding leaves the footer view as it is; the notify removes the row because
            // isFooterShown turns false.
            if (state == FOOTER_LOADING) {
                footerView.showLoading();
            } else if (state == FOOTER_NO_MORE) {
                footerView.showNoMoreData();
            }
            notifyDataSetChanged();
        }
    }

    private boolean isFooterShown() {
        return footerView != null && footerState != FOOTER_HIDDEN;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and a shown footer give 8 rows.
        return headerViews.size() + itemList.size() + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Continuing the example, positions 0 and 1 get types 100000 and 100001, positions 2 to 6
        // are items, and position 7 is the footer.
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        if (isFooterShown() && position == headerViews.size() + itemList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_FOOTER is checked first because it would also pass the header test.
        if (viewType >= TYPE_FOOTER) {
            return new WrapperViewHolder(footerView);
        }
        if (viewType >= TYPE_HEADER) {
            // Subtracting TYPE_HEADER gives the header's index, so type 100001 maps to
            // headerViews.get(1).
            return new WrapperViewHolder(headerViews.get(viewType - TYPE_HEADER));
        }
        RecyclerView.ViewHolder holder = onCreateItemViewHolder(parent, viewType);
        // Rows inflated without a parent have no layout params: they take the list's width, or
        // in a horizontal list their content's.
        if (holder.itemView.getLayoutParams() == null) {
            // The parent is cast to RecyclerView, and its layout manager must already be set for
            // this call to work.
            boolean horizontal = ((RecyclerView) parent).getLayoutManager().canScrollHorizontally();
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(horizontal
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and the footer hold views that are already filled in, so nothing is bound for
        // them.
        if (getItemViewType(position) == TYPE_ITEM) {
            onBindItemViewHolder(holder, position);
        }
    }

    /**
     * In a grid, header and footer rows span all columns.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; a layout manager set later gets no full-width headers or footer.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: in a 3-column grid, items take one column while headers and the
                    // footer take all 3.
                    return getItemViewType(position) == TYPE_ITEM ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    /**
     * Holds a header or the footer: one view each, so it detaches the view from any earlier
     * parent and makes it full width.
     */
    private static class WrapperViewHolder extends RecyclerView.ViewHolder {
        WrapperViewHolder(View view) {
            // A view can have only one parent, so it is removed from any earlier one; otherwise
            // the RecyclerView would throw when it adds the view again.
            super(detach(view));
        }

        private static View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Existing layout params are kept.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
