/*
 * Draws the wheel by filling an off-screen LinearLayout with adapter views around currentItem,
 * laying it out by hand, and drawing it shifted so the current item sits between the two lines
 * plus scrollingOffset. Measuring and every draw rebuild that layout, passing its old children
 * back to the adapter as convert views. Drags go through doScroll, which turns whole item heights
 * of offset into changes of currentItem and keeps the rest; on release the wheel snaps and tells
 * the scrolling listeners. itemHeight comes from the first built row and spaces every row.
 */
package com.renvania.ui.common.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.renvania.ui.common.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: the current item sits in the middle between two lines, with visibleItems rows
 * shown in all. Dragging moves the items; on release the wheel snaps to the nearest item. With
 * setCyclic(true) the first item follows the last.
 */
public class WheelView extends View {

    private WheelViewAdapter viewAdapter;
    /**
     * Kept within 0 to count - 1 whenever the adapter has items, and 0 when it has none.
     */
    private int currentItem = 0;
    /**
     * Rows shown at once; an odd count keeps the current item exactly centred with visibleItems /
     * 2 rows on each side.
     */
    private int visibleItems = 5;
    private boolean isCyclic = false;

    /**
     * Set by buildItems from the first row; it is 0 before the first build, and touches are
     * ignored while it is 0.
     */
    private int itemHeight = 0;
    /**
     * How far the items are dragged from their rest position, in pixels; positive is downwards.
     */
    private int scrollingOffset = 0;
    private boolean isScrolling = false;
    /**
     * downY decides when a drag passes touchSlop; lastTouchY gives the step since the previous
     * move.
     */
    private float downY;
    private float lastTouchY;
    private int touchSlop;

    /**
     * Holds the item views drawn on each pass; it is never attached to the window.
     */
    private LinearLayout itemsLayout;
    private Paint linePaint;

    /**
     * Told when a drag passes the slop and again after the release snap.
     */
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint = new Paint();
        // Colour and 2 px width of the two lines around the middle row.
        linePaint.setColor(Color.parseColor("#2F80D1"));
        linePaint.setStrokeWidth(2);
        // A finger that moves less than this many pixels from the down point does not scroll the
        // wheel.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A current item beyond the new adapter's end moves to its last item.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Example: on item 7 with a new adapter of 5 items the wheel moves to item 4; an empty
        // adapter gives 0.
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        // Cyclic or not, the size is the same, so only a redraw is needed.
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // Height depends on visibleItems, so a layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap round on a cyclic wheel and are clamped otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            // The double modulo wraps negatives too; e.g. with 10 items -1 gives ((-1 % 10) + 10)
            // % 10 = 9 and 12 gives 2.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Nothing is redrawn when the index is unchanged, and no listener is told here.
        if (index != currentItem) {
            currentItem = index;
            invalidate();
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        // A listener added twice is told of each event twice.
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Fills itemsLayout with the visible items plus one above and one below, reusing the views of
     * the previous pass, and lays it out at the given width.
     */
    private void buildItems(int widthSpec) {
        List<View> recycled = new ArrayList<View>();
        // The old children are gathered before removal so they can go back to the adapter as
        // convertView.
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            recycled.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        // One extra row on each side is ready to slide in while dragging; e.g. visibleItems 5
        // gives half 3 and 7 rows, items current - 3 to current + 3.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View convertView = recycled.isEmpty() ? null : recycled.remove(0);
            int index = i;
            if (isCyclic && count > 0) {
                index = ((i % count) + count) % count;
            }
            // On a non-cyclic wheel, rows before the first item or after the last are filled by
            // the adapter's empty item, so the first and last items can still reach the middle.
            View view = index >= 0 && index < count ? viewAdapter.getItem(index, convertView, itemsLayout)
                    : viewAdapter.getEmptyItem(convertView, itemsLayout);
            itemsLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // An unspecified height lets each row take its natural height; the layout has no parent,
        // so it is measured and laid out here.
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        // Row 0 sets itemHeight, which drives spacing, snapping and the view's own height.
        itemHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewAdapter == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an exact width the rows are built at that width; otherwise they take their natural
        // width, which then becomes the view's width, capped by an AT_MOST limit.
        buildItems(widthMode == MeasureSpec.EXACTLY ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = itemsLayout.getMeasuredWidth();
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // Asks for visibleItems rows, e.g. 5 rows of 40 px gives 200, and resolveSize then fits
        // this to the parent's spec.
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0) {
            return;
        }
        // Rebuilt at the drawn width on every frame, so the rows follow currentItem changes made
        // while dragging.
        buildItems(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY));
        // Top of the middle slot; with a 200 px view and 40 px rows it is 80.
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Row half of the layout is the current item; e.g. with 5 visible rows of 40 px, 80 - 3 *
        // 40 = -40 puts row 3 at 80, and the drag offset is added on top.
        canvas.translate(0, centerTop - (visibleItems / 2 + 1) * itemHeight + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        // The lines are drawn after restore, so they stay fixed while the rows move.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so a disabled, empty or unmeasured wheel
        // gets no further events of it.
        if (!isEnabled() || getItemsCount() == 0 || itemHeight == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastTouchY = downY;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves before the slop is passed update lastTouchY but are not applied, so the
                // wheel moves only with motion after that point.
                if (!isScrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (isScrolling) {
                    doScroll((int) (event.getY() - lastTouchY));
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrolling) {
                    // Snaps to the nearest item.
                    if (Math.abs(scrollingOffset) > itemHeight / 2) {
                        // Past half a row the wheel goes one item further: a positive offset
                        // (dragged down) brings in the previous item; e.g. offset 25 with 40 px
                        // rows selects currentItem - 1.
                        setCurrentItem(currentItem + (scrollingOffset > 0 ? -1 : 1));
                    }
                    // The offset is cleared at once, with no animated settle.
                    scrollingOffset = 0;
                    isScrolling = false;
                    invalidate();
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        // Every action is consumed, so the rest of the gesture keeps coming here.
        return true;
    }

    /**
     * Moves the items by dy pixels; whole items passed change the current item.
     */
    private void doScroll(int dy) {
        // Example with 40 px rows on item 5: offset 95 gives passed 2 (integer division rounds
        // toward zero), target 3 and remaining offset 15.
        scrollingOffset += dy;
        int passed = scrollingOffset / itemHeight;
        int target = currentItem - passed;
        int count = getItemsCount();
        if (!isCyclic) {
            // On a non-cyclic wheel the target is clamped and passed is worked out again so the
            // leftover offset follows the clamp; e.g. on item 1 with offset 95, passed becomes 1,
            // target 0 and offset 55, which the edge check below then sets to 0.
            if (target < 0) {
                passed = currentItem;
                target = 0;
            } else if (target >= count) {
                passed = currentItem - count + 1;
                target = count - 1;
            }
        }
        // What is left after the whole items passed, in pixels.
        int offset = scrollingOffset - passed * itemHeight;
        if (!isCyclic) {
            // The first item cannot go below the middle, nor the last above it.
            if (target == 0 && offset > 0 || target == count - 1 && offset < 0) {
                offset = 0;
            }
        }
        // On a cyclic wheel setCurrentItem wraps the target, e.g. -1 of 10 items becomes 9.
        setCurrentItem(target);
        scrollingOffset = offset;
        invalidate();
    }
}
