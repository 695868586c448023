/*
 * Callbacks for a pull-to-refresh and for loading a further page, given pagination and pageSize.
 */
package com.renvania.ui.common.wrapperrecyclerview.listener;

public interface RefreshRecyclerViewListener {
    void onRefresh();
    void onLoadMore(int pagination, int pageSize);
}
