package com.renvania.ui.personcenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gives each item fixed left and top insets in pixels. Right and bottom insets are left as they
 * are.
 */
public class OrderItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace = 0;
    private int leftSpace = 0;

    /**
     * Sets nothing, so both insets stay 0 and items get no offset.
     */
    public OrderItemDecoration(Context context, AttributeSet attrs) {
    }

    public OrderItemDecoration(int topSpace, int leftSpace) {
        super();
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding.
     * <p>
     * <p>If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.</p>
     * <p>
     * <p>If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.</p>
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // OrderItemAdapter passes (0, height_6dp size), so each photo is pushed right by that size
        // and gets no top gap.
        outRect.left = leftSpace; //设置左边
        outRect.top = topSpace; //设置顶部

        // The branch sets the same values, so every position gets the same insets, including 0 and
        // -1 (a view with no adapter position).
        int position = parent.getChildAdapterPosition(view);
        if (position != -1 && position != 0) {
            outRect.top = topSpace; //设置顶部
            outRect.left = leftSpace; //设置左边
        }
    }

}
