package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Root is a ConstraintLayout, and content and strikeView are the only other views this binding
 * exposes.
 */
public final class ItemInvoiceDetailViewChipAndStrikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View strikeView;

  /**
   * All ten views must be supplied. After construction only rootView, content and strikeView can
   * be read from the binding.
   */
  public ItemInvoiceDetailViewChipAndStrikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView iconSecond, @NonNull LottieAnimationView animation,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird, @NonNull AppCompatTextView textFourth,
      @NonNull View strikeView) {
    this.rootView = rootView;
    this.content = content;
    this.strikeView = strikeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
