package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Generated Databinding-class for layout: activity_crypto_buy_sell_completed.xml
 */
public final class ActivityCryptoBuySellCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * The last three parameters are all AppCompatTextView, in the order title, detail, amount. The
   * types do not catch a mix-up, so callers must keep this order.
   */
  public ActivityCryptoBuySellCompletedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatImageView statusImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView amountText) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.detailText = detailText;
    this.amountText = amountText;
  }

  /**
   * Returns the ConstraintLayout root typed as View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
