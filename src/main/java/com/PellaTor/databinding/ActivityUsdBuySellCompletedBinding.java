package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the buy and sell completion screen.
 */
public final class ActivityUsdBuySellCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * titleText and detailText share a type, so keep them in this order.
   */
  public ActivityUsdBuySellCompletedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView detailText) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  /**
   * rootLayout is the view to set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
