/*
 * Holds a spinner and a text line, inflated into a centred horizontal row. showLoading and
 * showNoMoreData switch between the two footer looks; BaseWrapperRecyclerAdapter calls them as its
 * footer state changes.
 */
package com.renvania.ui.common.wrapperrecyclerview.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvania.R;

/**
 * Footer row of a BaseWrapperRecyclerAdapter: a spinner with "正在加载..." while the next page
 * loads, or "没有更多数据了" at the end of the list.
 */
public class DefaultLoadMoreFooterView extends LinearLayout {

    private ProgressBar progressBar;
    private TextView textView;

    public DefaultLoadMoreFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The layout is inflated into this view itself, so it must contain loadMoreProgress and
        // loadMoreText for the lookups below.
        inflate(context, R.layout.common_load_more_footer, this);
        progressBar = (ProgressBar) findViewById(R.id.loadMoreProgress);
        textView = (TextView) findViewById(R.id.loadMoreText);
    }

    public void showLoading() {
        // The spinner is shown again because showNoMoreData may have hidden it.
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在加载...");
    }

    public void showNoMoreData() {
        progressBar.setVisibility(View.GONE);
        textView.setText("没有更多数据了");
    }
}
