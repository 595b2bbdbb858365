package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAssetAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order: the root comes last, after the icon and the two text
   * views. bodyText and titleText share a type, so swapping them still compiles.
   */
  public LayoutAssetAboutBinding(@NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
