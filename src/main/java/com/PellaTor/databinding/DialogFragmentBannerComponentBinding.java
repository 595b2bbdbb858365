package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerWithButtonLayout;

/**
 * Banners 1 to 5 and 11 to 15 are CustomBannerWithButtonLayout, and banners 6 to 10 are
 * CustomBannerLayout.
 */
public final class DialogFragmentBannerComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBannerWithButtonLayout banner1;

  @NonNull
  public final CustomBannerWithButtonLayout banner2;

  @NonNull
  public final CustomBannerWithButtonLayout banner3;

  @NonNull
  public final CustomBannerWithButtonLayout banner4;

  @NonNull
  public final CustomBannerWithButtonLayout banner5;

  @NonNull
  public final CustomBannerLayout banner6;

  @NonNull
  public final CustomBannerLayout banner7;

  @NonNull
  public final CustomBannerLayout banner8;

  @NonNull
  public final CustomBannerLayout banner9;

  @NonNull
  public final CustomBannerLayout banner10;

  @NonNull
  public final CustomBannerWithButtonLayout banner11;

  @NonNull
  public final CustomBannerWithButtonLayout banner12;

  @NonNull
  public final CustomBannerWithButtonLayout banner13;

  @NonNull
  public final CustomBannerWithButtonLayout banner14;

  @NonNull
  public final CustomBannerWithButtonLayout banner15;

  /**
   * This is a nested binding. Its views hang off header, and header.getRoot() is its top view.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * The arguments follow the banner numbering, then header. Swapping across the two banner types
   * fails to compile. Swapping within one group, such as banner2 and banner12, compiles and binds
   * the wrong view.
   */
  public DialogFragmentBannerComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBannerWithButtonLayout banner1,
      @NonNull CustomBannerWithButtonLayout banner2,
      @NonNull CustomBannerWithButtonLayout banner3,
      @NonNull CustomBannerWithButtonLayout banner4,
      @NonNull CustomBannerWithButtonLayout banner5, @NonNull CustomBannerLayout banner6,
      @NonNull CustomBannerLayout banner7, @NonNull CustomBannerLayout banner8,
      @NonNull CustomBannerLayout banner9, @NonNull CustomBannerLayout banner10,
      @NonNull CustomBannerWithButtonLayout banner11,
      @NonNull CustomBannerWithButtonLayout banner12,
      @NonNull CustomBannerWithButtonLayout banner13,
      @NonNull CustomBannerWithButtonLayout banner14,
      @NonNull CustomBannerWithButtonLayout banner15,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.banner3 = banner3;
    this.banner4 = banner4;
    this.banner5 = banner5;
    this.banner6 = banner6;
    this.banner7 = banner7;
    this.banner8 = banner8;
    this.banner9 = banner9;
    this.banner10 = banner10;
    this.banner11 = banner11;
    this.banner12 = banner12;
    this.banner13 = banner13;
    this.banner14 = banner14;
    this.banner15 = banner15;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
