/*
 * A ViewHolder that marks itself non-recyclable when built, so RecyclerView does not reuse its
 * item view for other positions.
 */
package com.renvania.ui.common.wrapperrecyclerview.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UnRecyclableViewHolder extends RecyclerView.ViewHolder {

    public UnRecyclableViewHolder(View itemView) {
        super(itemView);
        setIsRecyclable(false);
    }
}
