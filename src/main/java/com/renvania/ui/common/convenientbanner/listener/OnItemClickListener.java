/*
 * Receives the position of a clicked banner item.
 */
package com.renvania.ui.common.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
