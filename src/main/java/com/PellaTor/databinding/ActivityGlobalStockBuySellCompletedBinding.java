package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Rooted at a FrameLayout, unlike the demo completion screen, which uses a LinearLayout. Code that
 * casts getRoot() must use the type that matches this binding.
 */
public final class ActivityGlobalStockBuySellCompletedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView referenceText;

  /**
   * titleText, amountText, dateText and referenceText are all AppCompatTextView, so argument order
   * is the only thing tying each field to its view.
   */
  public ActivityGlobalStockBuySellCompletedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton doneButton,
      @NonNull AppCompatImageView statusImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView referenceText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.referenceText = referenceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
