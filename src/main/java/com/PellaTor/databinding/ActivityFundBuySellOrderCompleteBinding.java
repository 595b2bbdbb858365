package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Three AppCompatTextView fields sit side by side. Only constructor position keeps title, amount
 * and date on the right views.
 */
public final class ActivityFundBuySellOrderCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Keep this parameter order in step with every caller. titleText, amountText and dateText share
   * a type, and a swap goes unnoticed at compile time.
   */
  public ActivityFundBuySellOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneButton,
      @NonNull ConstraintLayout summaryLayout, @NonNull AppCompatImageView statusImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.summaryLayout = summaryLayout;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
