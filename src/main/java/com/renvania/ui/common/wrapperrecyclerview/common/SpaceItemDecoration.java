/*
 * Offsets RecyclerView items to space them out: every item from adapter position 1 on gets
 * topSpace above it and leftSpace on its left, and items whose position divides evenly by columNum
 * also get leftSpace on their right. A topSpace of 0 turns all offsets off.
 */
package com.renvania.ui.common.wrapperrecyclerview.common;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int                                            columNum;
    private int topSpace  =0;
    private int leftSpace =0;

    /**
     * Leaves columNum and topSpace at 0, so getItemOffsets returns at its first check and never
     * divides by columNum.
     */
    public SpaceItemDecoration(Context context, AttributeSet attrs) {
        super();
    }

    public SpaceItemDecoration(int space) {
        this(1, space, 0);
    }

    public SpaceItemDecoration(int columNum, int topSpace, int leftSpace){
        this.columNum = columNum;
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
    }




    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(topSpace == 0)
            return;

        int position = parent.getChildAdapterPosition(view);

        // no offset for the first item or a view without adapter position
        if (position == -1 || position == 0){
            return;
        }

        outRect.top = topSpace;
        outRect.left = leftSpace;

        if (position % columNum == 0){
            outRect.right = leftSpace;
        }
    }


}
