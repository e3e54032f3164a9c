// Stands in for com.asksira.android:loopingviewpager LoopingViewPager (not on the registry here): a
// ViewPager that, with an infinite LoopingPagerAdapter, wraps from the last page to the first and back,
// and reports the real item position to an indicator callback.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class LoopingViewPager extends ViewPager {
    private Function2<? super Integer, ? super Float, Unit> onIndicatorProgress;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onIndicatorProgress != null && getAdapter() != null && getIndicatorCount() > 0) {
                    onIndicatorProgress.invoke(realPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                if (state != SCROLL_STATE_IDLE || !(adapter instanceof LoopingPagerAdapter)
                        || !((LoopingPagerAdapter<?>) adapter).loops()) {
                    return;
                }
                // On a wrap-around copy, jump to the real page it shows.
                int count = adapter.getCount();
                if (getCurrentItem() == 0) {
                    setCurrentItem(count - 2, false);
                } else if (getCurrentItem() == count - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        reset();
    }

    /** Called with the real item position and the scroll fraction towards the next page. */
    public void setOnIndicatorProgress(Function2<? super Integer, ? super Float, Unit> callback) {
        onIndicatorProgress = callback;
    }

    /** The number of real items, for a page indicator. */
    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) adapter).getListCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Back to the first item, for example after the adapter's list changed. */
    public void reset() {
        PagerAdapter adapter = getAdapter();
        boolean loops = adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).loops();
        setCurrentItem(loops ? 1 : 0, false);
    }

    private int realPosition(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) adapter).getListPosition(position);
        }
        return position;
    }
}
