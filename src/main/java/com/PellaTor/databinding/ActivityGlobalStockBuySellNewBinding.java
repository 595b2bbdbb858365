package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * headerLayout is a nested binding. itemsLayout is a LinearLayout container: views added to it at
 * runtime stack in its orientation and are not tracked by this class.
 */
public final class ActivityGlobalStockBuySellNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only iconImage and titleText are plain views of distinct types here, so a misordered argument
   * fails to compile rather than misbinding.
   */
  public ActivityGlobalStockBuySellNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout itemsLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.itemsLayout = itemsLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
