package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the withdrawal review views.
 */
public final class FragmentQuataRelReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * summaryLayout is a separate ConstraintLayout from rootView. getRoot returns rootView only.
   */
  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView feeText;

  /**
   * Six AppCompatTextView arguments and two ConstraintLayouts are passed by position. A swap
   * between any two of the same type compiles without error and binds the wrong view.
   */
  public FragmentQuataRelReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerSection,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatTextView summaryText, @NonNull ConstraintLayout summaryLayout,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView feeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerSection = headerSection;
    this.detailText = detailText;
    this.confirmButton = confirmButton;
    this.summaryText = summaryText;
    this.summaryLayout = summaryLayout;
    this.amountText = amountText;
    this.feeText = feeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
