package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one question-and-answer row's views; getRoot returns rootView.
 */
public final class ItemNewAssetsQuestionAnswersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * The divider comes first and the root last. title and subtitle share a type, so swapping them
   * still compiles.
   */
  public ItemNewAssetsQuestionAnswersBinding(@NonNull View divider,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.divider = divider;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
