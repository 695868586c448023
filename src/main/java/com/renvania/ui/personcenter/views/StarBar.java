/*
 * Draws five stars whose fill shows a mark from 0 to 5 and lets the user set that mark by touch.
 * onTouchEvent turns the x position into a mark, stores it, redraws and tells the listener. onDraw
 * then fills each star up to the stored mark. buildStar reuses one shared Path for every star, so
 * each star is built and drawn before the next one.
 */
package com.renvania.ui.personcenter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. Touching or dragging across it sets the mark (0 to 5) and reports it to
 * the OnStarChangeListener.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private int starSize;   //单个星星的边长
    private int starSpace;  //星星间距
    private float starMark; //当前分数
    /**
     * Left false, the mark keeps fractions such as 2.5; when true, marks are rounded up to whole
     * stars.
     */
    private boolean integerMark; //是否只取整数分

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The sizes are in pixels scaled by screen density: at density 2 each star is 64 px with
        // 20 px gaps.
        starSize = (int) (32 * density);
        starSpace = (int) (10 * density);
        fillPaint.setColor(Color.parseColor("#FFB300"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested specs are ignored, so the view is always five stars and four gaps wide,
        // for example 5·64 + 4·20 = 400 px by 64 px at density 2.
        setMeasuredDimension(STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace, starSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each star with its following gap is one unit, e.g. a touch in the middle of the
                // third star gives 2.5, or 3 with integer marks.
                float mark = event.getX() / (starSize + starSpace);
                // Clamping keeps a drag past either edge within range, so x = −30 gives 0 and x =
                // 900 gives 5.
                mark = Math.max(0, Math.min(STAR_COUNT, mark));
                if (integerMark) {
                    // Rounding up means any touch on a star counts it, for example 2.1 becomes 3,
                    // while a touch at x = 0 stays 0.
                    mark = (float) Math.ceil(mark);
                }
                // Dragging within the same value changes nothing, so the listener is called only
                // when the mark actually changes.
                if (mark != starMark) {
                    starMark = mark;
                    invalidate();
                    if (onStarChangeListener != null) {
                        onStarChangeListener.onStarChange(starMark);
                    }
                }
                // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return true;
        }
        // Other actions, such as ACTION_CANCEL, leave the mark unchanged.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (starSize + starSpace);
            buildStar(left);
            canvas.drawPath(starPath, emptyPaint);
            // This gives the share of star i to fill, for example with mark 2.5: stars 0 and 1 get
            // 1, star 2 gets 0.5, and stars 3 and 4 get a negative value and stay empty.
            float filled = Math.min(1f, starMark - i);
            if (filled > 0) {
                canvas.save();
                // The clip keeps the filled star to the left part of its square, so a half mark
                // shows half a star; save and restore drop the clip before the next star.
                canvas.clipRect(left, 0, left + starSize * filled, starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star inside the square that starts at x = left.
     */
    private void buildStar(float left) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = starSize / 2f;
        float outer = starSize / 2f;
        // The inner points sit at 40% of the outer radius, which sets how thin the arms are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // The ten points are 36° apart and alternate between outer and inner, starting at 90°
            // so that the first point is the top tip.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            // Sine is subtracted because screen y grows downward, which keeps that tip at the top.
            float y = (float) (cy - r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
