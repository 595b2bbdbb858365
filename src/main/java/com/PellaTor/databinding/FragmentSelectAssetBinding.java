package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root here is a CoordinatorLayout, unlike the ConstraintLayout roots of the sibling bindings,
 * so code that casts getRoot() must not assume ConstraintLayout.
 */
public final class FragmentSelectAssetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout firstAssetLayout;

  @NonNull
  public final ConstraintLayout firstAssetContentLayout;

  /**
   * A constraintlayout Group applies its visibility to every view it references, so hiding it
   * hides that asset's views together.
   */
  @NonNull
  public final Group firstAssetGroup;

  @NonNull
  public final LinearLayoutCompat tabsLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout secondAssetLayout;

  @NonNull
  public final ConstraintLayout secondAssetContentLayout;

  @NonNull
  public final Group secondAssetGroup;

  @NonNull
  public final ConstraintLayout thirdAssetLayout;

  @NonNull
  public final ConstraintLayout thirdAssetContentLayout;

  @NonNull
  public final Group thirdAssetGroup;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout fourthAssetLayout;

  @NonNull
  public final ConstraintLayout fourthAssetContentLayout;

  @NonNull
  public final Group fourthAssetGroup;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Nine ConstraintLayout and four Group parameters share types. A misordered call compiles and
   * silently binds an asset's layout or group to another asset.
   */
  public FragmentSelectAssetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout firstAssetLayout,
      @NonNull ConstraintLayout firstAssetContentLayout, @NonNull Group firstAssetGroup,
      @NonNull LinearLayoutCompat tabsLayout, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout secondAssetLayout,
      @NonNull ConstraintLayout secondAssetContentLayout, @NonNull Group secondAssetGroup,
      @NonNull ConstraintLayout thirdAssetLayout,
      @NonNull ConstraintLayout thirdAssetContentLayout, @NonNull Group thirdAssetGroup,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout fourthAssetLayout,
      @NonNull ConstraintLayout fourthAssetContentLayout, @NonNull Group fourthAssetGroup,
      @NonNull AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.firstAssetLayout = firstAssetLayout;
    this.firstAssetContentLayout = firstAssetContentLayout;
    this.firstAssetGroup = firstAssetGroup;
    this.tabsLayout = tabsLayout;
    this.subtitleText = subtitleText;
    this.secondAssetLayout = secondAssetLayout;
    this.secondAssetContentLayout = secondAssetContentLayout;
    this.secondAssetGroup = secondAssetGroup;
    this.thirdAssetLayout = thirdAssetLayout;
    this.thirdAssetContentLayout = thirdAssetContentLayout;
    this.thirdAssetGroup = thirdAssetGroup;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.fourthAssetLayout = fourthAssetLayout;
    this.fourthAssetContentLayout = fourthAssetContentLayout;
    this.fourthAssetGroup = fourthAssetGroup;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
