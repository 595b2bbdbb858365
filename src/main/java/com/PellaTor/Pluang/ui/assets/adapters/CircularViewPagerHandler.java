/*
 * Wraps a pager around at its ends: when a drag ends on the first page it jumps to the last, and
 * when a drag ends on the last page it jumps to the first. It remembers the selected page and the
 * previous scroll state so it can spot a drag that ends without settling.
 */
package com.pellator.Pluang.ui.assets.adapters;

import androidx.viewpager.widget.ViewPager;

public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    public final ViewPager pager;
    public int currentPosition = 0;
    public int scrollState;

    public CircularViewPagerHandler(AutoScrollViewPager viewPager) {
        this.pager = viewPager;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only a drag that goes straight to idle counts; a drag that settles onto another page
        // passes through settling first and is ignored.
        if (state == ViewPager.SCROLL_STATE_IDLE && this.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            boolean scrollStarted = (state == ViewPager.SCROLL_STATE_DRAGGING);
            if (!scrollStarted) {
                final int lastPosition = pager.getAdapter().getCount() - 1;
                int padding = 0;
                if (this.currentPosition == padding) {
                    this.pager.setCurrentItem(lastPosition, true);
                } else if (this.currentPosition == lastPosition) {
                    this.pager.setCurrentItem(padding, true);
                }
            }
        }
        this.scrollState = state;
    }
}
