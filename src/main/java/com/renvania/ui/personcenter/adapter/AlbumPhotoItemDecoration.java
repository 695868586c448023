/*
 * Gives grid rows their gaps: no offset for position 0, a top gap for every later row, and a left
 * gap for photos outside the first column.
 */
package com.renvania.ui.personcenter.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing for an adapter whose position 0 is a header: the header gets no gap, every photo
 * a top gap, and photos outside the first column a left gap.
 */
public class AlbumPhotoItemDecoration extends RecyclerView.ItemDecoration {

    private int columNum; //列数

    private int topSpace = 0;    //top间隔

    private int leftSpace = 0;  //left间隔

    public AlbumPhotoItemDecoration(int columNum, int topSpace, int leftSpace) {
        this.columNum = columNum;
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position gets no offset.
        int position = parent.getChildAdapterPosition(view);
        // Position 0 is the header; photo n sits at position n + 1.
        if (position == RecyclerView.NO_POSITION || position == 0) {
            return;
        }
        // The first row of photos also gets a top gap, which separates it from the header.
        outRect.top = topSpace;
        // Example with 3 columns: photos at positions 1, 4 and 7 give (position - 1) % 3 == 0 and
        // get no left gap, while 2, 3, 5 and 6 do.
        if ((position - 1) % columNum != 0) {
            outRect.left = leftSpace;
        }
    }
}
