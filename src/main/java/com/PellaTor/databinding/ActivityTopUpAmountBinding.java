package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View references for the top-up amount screen. All fields are non-null and set once.
 */
public final class ActivityTopUpAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding header;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The first parameter is containerLayout, not rootLayout, and the parameter order differs from
   * the field order. Match arguments by name, because the ConstraintLayout and text view arguments
   * share types and would swap silently.
   */
  public ActivityTopUpAmountBinding(@NonNull LinearLayout containerLayout,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatEditText amountInput,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout summaryLayout,
      @NonNull HeaderLayoutBackButtonTextStartBinding header,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.continueButton = continueButton;
    this.amountInput = amountInput;
    this.header = header;
    this.containerLayout = containerLayout;
    this.summaryLayout = summaryLayout;
    this.shimmerLayout = shimmerLayout;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns rootLayout, not containerLayout, the first constructor argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
