// Stand-in for LoopingViewPager: a ViewPager that loops over a LoopingPagerAdapter's items, can
// scroll on by itself, and reports item indices (not pager positions) to its indicator listener.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Reads no custom XML attributes, so auto-scroll starts only through resumeAutoScroll, at a fixed
 * interval; the published view takes autoScroll and scrollInterval from layout attributes.
 */
public class LoopingViewPager extends ViewPager {
    private static final long AUTO_SCROLL_INTERVAL_MS = 3000;

    public interface IndicatorPageChangeListener {
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    private IndicatorPageChangeListener indicatorListener;
    private boolean autoScroll;

    private final Runnable scrollOn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                jumpFromEndCopy();
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };

    private final DataSetObserver itemsChanged = new DataSetObserver() {
        @Override
        public void onChanged() {
            showFirstItem();
        }
    };

    public LoopingViewPager(Context context) {
        super(context);
        init();
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorListener != null) indicatorListener.onIndicatorProgress(itemIndex(position), positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorListener != null) indicatorListener.onIndicatorPageChange(itemIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) jumpFromEndCopy();
            }
        });
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorListener = listener;
    }

    public void resumeAutoScroll() {
        autoScroll = true;
        removeCallbacks(scrollOn);
        postDelayed(scrollOn, AUTO_SCROLL_INTERVAL_MS);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterDataSetObserver(itemsChanged);
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(itemsChanged);
            showFirstItem();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) resumeAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollOn);
        super.onDetachedFromWindow();
    }

    private LoopingPagerAdapter<?> loopingAdapter() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof LoopingPagerAdapter ? (LoopingPagerAdapter<?>) adapter : null;
    }

    private int itemIndex(int position) {
        LoopingPagerAdapter<?> adapter = loopingAdapter();
        return adapter != null ? adapter.getListPosition(position) : position;
    }

    /** Moves off the copy before the first item onto the first item itself. */
    private void showFirstItem() {
        LoopingPagerAdapter<?> adapter = loopingAdapter();
        if (adapter != null && adapter.isLooping() && getCurrentItem() == 0) setCurrentItem(1, false);
    }

    /** On an end copy, jumps without animation to the item it copies. */
    private void jumpFromEndCopy() {
        LoopingPagerAdapter<?> adapter = loopingAdapter();
        if (adapter == null || !adapter.isLooping()) return;
        int last = adapter.getCount() - 1;
        if (getCurrentItem() == 0) setCurrentItem(last - 1, false);
        else if (getCurrentItem() == last) setCurrentItem(1, false);
    }
}
