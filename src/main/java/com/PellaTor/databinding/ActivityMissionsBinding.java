package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

public final class ActivityMissionsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The two image views share a type, so passing shareImage in the backImage slot compiles and
   * wires the wrong view. getRoot returns the CoordinatorLayout root, not the pager.
   */
  public ActivityMissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
