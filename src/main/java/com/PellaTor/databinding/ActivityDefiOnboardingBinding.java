package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The root and nextSwipeLayout are both SwipeLayout but separate instances. Listeners set on one
 * do not reach the other.
 */
public final class ActivityDefiOnboardingBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeLayout nextSwipeLayout;

  @NonNull
  public final AppCompatTextView skipTextView;

  /**
   * This is the older androidx.viewpager ViewPager, which needs a PagerAdapter, unlike the
   * ViewPager2 on the home screen.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivityDefiOnboardingBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView closeImageView,
      @NonNull TabLayout tabLayout, @NonNull SwipeLayout nextSwipeLayout,
      @NonNull AppCompatTextView skipTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.tabLayout = tabLayout;
    this.nextSwipeLayout = nextSwipeLayout;
    this.skipTextView = skipTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
