package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View references for the top-up completion screen, fixed at construction.
 */
public final class ActivityTopUpCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * titleText, detailText and amountText share a type and sit side by side. A swapped argument
   * still compiles but shows text in the wrong view.
   */
  public ActivityTopUpCompletedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatImageView statusIcon,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView amountText) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.statusIcon = statusIcon;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.detailText = detailText;
    this.amountText = amountText;
  }

  /**
   * rootLayout is the outermost view to set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
