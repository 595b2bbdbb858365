/*
 * A Scroller that scales the length of every scroll animation by durationFactor, which the
 * auto-scroll pager sets before its automatic and swipe scrolls.
 */
package com.pellator.Pluang.ui.assets.adapters;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * for controlling swipe scroll and auto scroll animation duration
 */
public class DurationScroller extends Scroller {

  public double durationFactor = 1;

  public DurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // The scaled length is truncated to an int: 333 ms at factor 1.5 gives 499.5, which becomes
    // 499.
    super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
  }
}
