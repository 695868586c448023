/*
 * Builds a ViewPager and a row of dots laid over its bottom in the constructor. setPages installs
 * an adapter that asks holderCreator for a Holder per page and binds data.get(position) to it, and
 * every page change repaints the dots. Automatic turning is one Runnable on a Handler created with
 * the view: startTurning posts it, it posts itself again each period, a finger down removes it, a
 * release posts it again, and stopTurning or detaching removes it. Until setPageIndicator is
 * called the dot row stays empty.
 */
package com.renvania.ui.common.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvania.ui.common.convenientbanner.holder.CBViewHolderCreator;
import com.renvania.ui.common.convenientbanner.holder.Holder;
import com.renvania.ui.common.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Page carousel: a ViewPager with one page per data item, indicator dots along the bottom, and
 * optional automatic turning. The caller's list is kept, so after changing it the caller calls
 * notifyDataSetChanged. Turning wraps from the last page back to the first.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private CBViewHolderCreator<? extends Holder<T>> holderCreator;
    private List<T> data;
    private int[] pageIndicatorId;
    private OnItemClickListener onItemClickListener;
    private OnBannerTouchListener onBannerTouchListener;

    /**
     * Records whether startTurning is in force, so that a touch release restarts the timer only
     * then.
     */
    private boolean turning = false;
    /**
     * Delay between turns in milliseconds, also used when a touch release posts the Runnable
     * again.
     */
    private long autoTurningTime;
    private Handler handler = new Handler();

    /**
     * Posts itself again after every run, so one post keeps the banner turning until the callbacks
     * are removed; with one page or none it turns nothing but keeps posting.
     */
    private Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            int count = getCount();
            if (count > 1) {
                // Example: with 3 pages on page 2, next is (2 + 1) % 3 = 0; the wrap to page 0
                // jumps without the slide animation, while forward steps animate.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, autoTurningTime);
        }
    };

    public interface OnBannerTouchListener {
        /**
         * true when a finger goes down on the banner, false when it is lifted or the touch is
         * cancelled.
         */
        void onTouch(boolean touchStatus);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is created in code and has no id from a layout, so it is given one that is
        // unique within the process.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Both children sit in the same RelativeLayout, so the dot row lies over the bottom of the
        // full-size pager, 8dp up from its edge.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorLayout, indicatorParams);

        // Keeps the highlighted dot in step whether a swipe or the timer changed the page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * Installs a new adapter on every call and rebuilds the dots for the new count; the list is
     * kept by reference, not copied.
     */
    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data;
        viewPager.setAdapter(new BannerPagerAdapter());
        buildIndicator();
        return this;
    }

    /**
     * pageIndicatorId holds the drawable of a plain dot, then that of the current page's dot.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        this.pageIndicatorId = pageIndicatorId;
        // Dots may be set before or after setPages, since each call rebuilds them for the current
        // count.
        buildIndicator();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void setOnBannerTouchListener(OnBannerTouchListener onBannerTouchListener) {
        this.onBannerTouchListener = onBannerTouchListener;
    }

    /**
     * Rebuilds the pages and dots from the list given to setPages.
     */
    public void notifyDataSetChanged() {
        // Before setPages there is no adapter, so only the dots are rebuilt, which gives none
        // while data is null.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        buildIndicator();
    }

    /**
     * Turns to the next page every autoTurningTime ms until stopTurning. A second call restarts
     * the timer rather than adding another one. May be called before setPages.
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        handler.removeCallbacks(turnRunnable);
        this.autoTurningTime = autoTurningTime;
        turning = true;
        handler.postDelayed(turnRunnable, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // No page turns under the finger.
            handler.removeCallbacks(turnRunnable);
            if (onBannerTouchListener != null) {
                onBannerTouchListener.onTouch(true);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Restarts only if turning was started, so a tap on a still banner never starts it;
            // after a release a full period passes before the next turn.
            if (turning) {
                handler.removeCallbacks(turnRunnable);
                handler.postDelayed(turnRunnable, autoTurningTime);
            }
            if (onBannerTouchListener != null) {
                onBannerTouchListener.onTouch(false);
            }
        }
        // The event still reaches the pager and its pages, so swiping and item clicks work as
        // usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending turn so the Handler stops running the Runnable, which holds this
        // view, once the view leaves the window; turning stays set, so a later touch release posts
        // it again.
        handler.removeCallbacks(turnRunnable);
        super.onDetachedFromWindow();
    }

    private int getCount() {
        // With no data yet the count is 0, so the adapter shows no pages and no dots are built.
        return data == null ? 0 : data.size();
    }

    private void buildIndicator() {
        // Old dots are always cleared first, so a smaller count never leaves extra dots behind.
        indicatorLayout.removeAllViews();
        if (pageIndicatorId == null) {
            return;
        }
        for (int i = 0; i < getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            // Each dot is 8dp square with 4dp on either side, so dots are 16dp apart centre to
            // centre.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            indicatorLayout.addView(dot, params);
        }
        // New dots have no image until updateIndicator sets one.
        updateIndicator();
    }

    private void updateIndicator() {
        if (pageIndicatorId == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Dot i gets pageIndicatorId[1] when i is the current page and pageIndicatorId[0]
        // otherwise; e.g. on page 2 of 4 the dots use entries 0, 0, 1, 0.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(pageIndicatorId[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        // Scales by display density and truncates; e.g. 8dp at density 2.75 gives 22 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * One holder per page, since a holder may keep its page's view.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ConvenientBanner.this.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a fresh holder, and its data is bound right after its view is made.
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            // The listener is built with the position the page had when it was created; because
            // every page is rebuilt on notifyDataSetChanged, that index matches the current list.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // The view itself is returned as the page key, which isViewFromObject and destroyItem
            // rely on.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is built again on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }
}
