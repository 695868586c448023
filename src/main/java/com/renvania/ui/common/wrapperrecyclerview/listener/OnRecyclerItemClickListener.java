/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.renvania.ui.common.wrapperrecyclerview.listener;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onClick(View view, int position);
}
