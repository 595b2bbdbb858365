package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Generated Databinding-class for layout: activity_crypto_buy_sell_pro.xml
 */
public final class ActivityCryptoBuySellProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerBinding;

  /**
   * Nested binding for the beta feedback include. Its views are reached through this field.
   */
  @NonNull
  public final LayoutBetaFeedbackBinding betaFeedbackBinding;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * After the root come shimmerLayout, contentFrame, headerBinding and betaFeedbackBinding, and
   * titleText comes last. Callers must pass them in this order.
   */
  public ActivityCryptoBuySellProBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull FrameLayout contentFrame,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerBinding,
      @NonNull LayoutBetaFeedbackBinding betaFeedbackBinding,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.contentFrame = contentFrame;
    this.headerBinding = headerBinding;
    this.betaFeedbackBinding = betaFeedbackBinding;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
