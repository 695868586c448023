/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and turns scrolling into paged load requests to a
 * RefreshRecyclerViewListener. Pulls and autoRefresh go through callRefresh, which resets
 * pagination to 1. Downward scrolls, and the layout after refreshLayout, go through checkLoadMore,
 * which raises pagination and posts onLoadMore. isLoadingMore blocks further requests until
 * loadMoreComplete or refreshLayout clears it. checkLoadMore also does nothing while refreshing,
 * without a listener or layout manager, or after disableLoadMore.
 */
package com.renvania.ui.common.wrapperrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;

/**
 * A RecyclerView inside a SwipeRefreshLayout. Pulling down (or autoRefresh) calls onRefresh;
 * scrolling down to the last row, or the last row being on screen once new rows are laid out,
 * calls onLoadMore once, and again only after loadMoreComplete or refreshLayout.
 */
public class WrapperRecyclerView extends FrameLayout {

    /**
     * Page size reported to onLoadMore; the callers page by their own counters.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RefreshRecyclerViewListener listener;

    private boolean loadMoreEnabled = true;
    private boolean isLoadingMore = false;
    /**
     * Number of the page last asked for: 1 after a refresh, then one more per onLoadMore.
     */
    private int pagination = 1;
    /**
     * Set by refreshLayout: the next layout checks whether the last row is on screen.
     */
    private boolean checkAfterLayout = false;

    public WrapperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_text);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only downward scrolls check; upward scrolls and the dy of 0 reported after a
                // layout do not.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    /**
     * BaseWrapperRecyclerAdapter installs its grid span lookup when it attaches, so call
     * setLayoutManager before setAdapter.
     */
    public void setAdapter(BaseWrapperRecyclerAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerViewListener(RefreshRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the refresh spinner and calls onRefresh, as a pull would.
     */
    public void autoRefresh() {
        // Setting the spinner programmatically does not call the refresh listener, so callRefresh
        // is called here directly.
        swipeRefreshLayout.setRefreshing(true);
        callRefresh();
    }

    public void refreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * Called once new rows are in: lays the list out again and lets the next scroll to the end
     * load more; when the last row is on screen after that layout, it loads more at once.
     */
    public void refreshLayout() {
        // Because isLoadingMore is cleared here too, refreshLayout alone also ends a pending load.
        isLoadingMore = false;
        checkAfterLayout = true;
        // The layout request climbs to this view, whose onLayout then runs the check.
        recyclerView.requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (checkAfterLayout) {
            // The flag is cleared before the check, so only the first layout after refreshLayout
            // checks; later layouts don't start loads by themselves.
            checkAfterLayout = false;
            checkLoadMore();
        }
    }

    public void enableRefresh() {
        swipeRefreshLayout.setEnabled(true);
    }

    public void disableRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
    }

    private void callRefresh() {
        pagination = 1;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Loading more is also skipped while the refresh spinner is showing.
        if (!loadMoreEnabled || isLoadingMore || listener == null || layoutManager == null
                || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so grids take the first branch; any other
        // kind of layout manager leaves -1 and never loads more.
        int lastVisible = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // There is one last position per span, and the largest of them is the last row on
            // screen.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        // getItemCount includes headers and the footer, so with 12 rows the load starts once
        // position 11 shows. An empty list never loads, because no row is visible and lastVisible
        // stays -1.
        if (lastVisible >= 0 && lastVisible >= layoutManager.getItemCount() - 1) {
            isLoadingMore = true;
            // Example: after a refresh, the first load asks for page 2 and the next for page 3.
            pagination++;
            // Posted: the listener changes the adapter, which must not happen inside a scroll
            // callback.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore(pagination, PAGE_SIZE);
                }
            });
        }
    }
}
