/*
 * Holds typed references to a row's views: a ConstraintLayout root, a FrameLayout, two images and
 * three texts. It has no inflate or bind, so instances come only from the constructor, whose
 * caller must supply views already found.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeTopGainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  /**
   * Each argument is stored unchanged in the field of the same name; nothing is looked up or
   * checked here.
   */
  public ItemHomeTopGainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird) {
    this.rootView = rootView;
    this.frame = frame;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
