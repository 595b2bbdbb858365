package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

/**
 * View references for the transaction history screen. viewPager is the androidx ViewPager rather
 * than ViewPager2, so any adapter must suit that class.
 */
public final class ActivityTransactionHistoryNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * backIcon and filterIcon are both image views, so passing them in swapped order still compiles.
   */
  public ActivityTransactionHistoryNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView filterIcon,
      @NonNull CustomTabLayout tabLayout, @NonNull AppCompatTextView titleText,
      @NonNull View dividerView, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.filterIcon = filterIcon;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  /**
   * Returns rootLayout, the view to set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
