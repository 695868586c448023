package com.renvania.ui.recognition.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Adds a top gap to every item and a left gap to items outside the first column.
 */
public class PhotoItemDecoration extends  RecyclerView.ItemDecoration{

    private int columNum; //列数

    private int topSpace = 0;    //top间隔

    private int leftSpace = 0 ;  //left间隔

    public PhotoItemDecoration(int columNum,int topSpace,int leftSpace){
        this.columNum = columNum;
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
    }


    /**
     * This constructor leaves the column count and both gaps at 0, so it adds no offsets.
     */
    public PhotoItemDecoration(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When topSpace is 0, no offsets are applied at all, including leftSpace.
        if(topSpace != 0) {
          outRect.top = topSpace;
            int position = parent.getChildAdapterPosition(view);
            if(position != RecyclerView.NO_POSITION) {
                // Adapter positions 0, columNum, 2 * columNum get no left gap (0, 3, 6 for three
                // columns). A header counts as a position and shifts this pattern.
                if(position%columNum != 0){
                    outRect.left = leftSpace;
                }
            }
        }
    }
}
