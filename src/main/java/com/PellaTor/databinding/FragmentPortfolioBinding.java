package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

/**
 * Holds the portfolio screen's tab bar and pager. Only these two views and the root are kept as
 * fields.
 */
public final class FragmentPortfolioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * Exposed together with tabLayout so the caller can tie the tabs to the pager's pages.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Keep the argument order in step with callers. Each parameter is stored in the field of the
   * same name.
   */
  public FragmentPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull CustomTabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
