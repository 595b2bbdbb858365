package com.pellator.Pluang.ui.assets.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * ViewPager that advances pages through message 0 on its handler. Each handled message schedules
 * the next, so the cycle continues once a first message is sent.
 */
public class AutoScrollViewPager extends ViewPager {

  // milliseconds
  public long interval = 1500;
  // 0 scrolls backwards, any other value forwards
  public int direction = 1;
  // cycling or not
  public boolean cycle = true;
  public int slideBorderMode = 0;
  // whether animating when slide at bounding
  public boolean borderAnimation = true;

  // scroll factor for auto scroll animation, default is 1.0
  public double autoScrollDurationFactor = 1;

  // scroll factor for swipe scroll animation, default is 1.0
  public double swipeScrollDurationFactor = 1;

  /**
   * The handler holds the pager through a WeakReference, so pending messages don't keep the view
   * alive.
   */
  public Handler handler = new MyHandler(this);
  @Nullable
  public DurationScroller scroller;

  public AutoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    //set default scroller
    try {
      // Swaps ViewPager's private scroller for a DurationScroller so animation time can be scaled.
      // If this fails, scroller stays null and handleMessage returns before rescheduling, so auto
      // scroll stops.
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
      sInterpolator.setAccessible(true);

      scroller = new DurationScroller(getContext(), (Interpolator) sInterpolator.get(null));
      mScroller.set(this, scroller);
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
  }

  /**
   * Any nonzero direction is reported as 1 (forwards).
   */
  public int getDirection() {
    return (direction == 0) ? 0 : 1;
  }

  public long getInterval() {
    return interval;
  }

  public int getSlideBorderMode() {
    return slideBorderMode;
  }

  public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
    this.autoScrollDurationFactor = autoScrollDurationFactor;
  }

  public void setBorderAnimation(boolean borderAnimation) {
    this.borderAnimation = borderAnimation;
  }

  public void setCycle(boolean cycle) {
    this.cycle = cycle;
  }

  public void setDirection(int direction) {
    this.direction = direction;
  }

  public void setInterval(long interval) {
    this.interval = interval;
  }

  public void setSlideBorderMode(int slideBorderMode) {
    this.slideBorderMode = slideBorderMode;
  }

  public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {}

  /** Drops the pending page message, so the pager stays on its page. */
  public void stopAutoScroll() {
    handler.removeMessages(0);
  }

  public void setSwipeScrollDurationFactor(double swipeScrollDurationFactor) {
    this.swipeScrollDurationFactor = swipeScrollDurationFactor;
  }

  public static class MyHandler extends Handler {
    public final WeakReference<AutoScrollViewPager> autoScrollViewPager;

    public MyHandler(AutoScrollViewPager autoScrollViewPager) {
      this.autoScrollViewPager = new WeakReference<>(autoScrollViewPager);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 0) {
        AutoScrollViewPager pager = autoScrollViewPager.get();
        if (pager == null) return;
        if (pager.scroller == null) return;
        //set auto scroll duration factor
        pager.scroller.durationFactor = pager.autoScrollDurationFactor;
        PagerAdapter adapter = pager.getAdapter();
        int pagerId = pager.getCurrentItem();
        int totalCount = (adapter != null) ? adapter.getCount() : -100;
        // only scroll when there is more than one page
        if (adapter != null && totalCount > 1) {
          // Example with 5 pages: forwards from 2 gives 3. From 4 it gives 5, which wraps to 0.
          // Backwards from 0 gives -1, which wraps to 4. With cycle off, the pager stays put at
          // either end.
          pagerId = ((pager.direction == 0) ? (pagerId - 1) : (pagerId + 1));
          // before the first page: loop to the last one
          if (pagerId < 0) {
            if (pager.cycle) pager.setCurrentItem(totalCount - 1, pager.borderAnimation);
            // past the last page: loop to the first one
          } else if (pagerId == totalCount) {
            if (pager.cycle) pager.setCurrentItem(0, pager.borderAnimation);
            // normal routine
          } else {
            pager.setCurrentItem(pagerId, true);
          }
        }
        //set swipe scroll duration factor
        pager.scroller.durationFactor = pager.swipeScrollDurationFactor;
        // The next tick waits the interval plus the scaled animation time, e.g. 1500 ms plus the
        // last scroll's duration.
        long recurringTime = pager.interval + pager.scroller.getDuration();
        //send message again for recurring scroll
        pager.handler.removeMessages(0);
        pager.handler.sendEmptyMessageDelayed(0, recurringTime);
      }
    }
  }
}
