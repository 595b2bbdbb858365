package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of the deposit amount screen. All fields are final and set once in the
 * constructor.
 */
public final class FragmentPocketAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton checkoutButton;

  /**
   * This is a plain edit field, so the amount arrives as text. An empty or non-numeric entry has
   * to be handled by whoever reads it.
   */
  @NonNull
  public final AppCompatEditText depositAmountField;

  /**
   * This is a binding object rather than a View. Reach the back button and title through its
   * fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerLayout;

  @NonNull
  public final AppCompatImageView imgpg;

  @NonNull
  public final LinearLayout llQuickDepositAmount;

  @NonNull
  public final ConstraintLayout nsvDepositAmount;

  /**
   * The loading effect sits in its own container, so it can be shown or hidden independently of
   * the amount views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final AppCompatTextView tvDepositAmount;

  @NonNull
  public final AppCompatTextView tvTransactionFee;

  /**
   * Stores each view exactly as passed, with no null checks.
   */
  public FragmentPocketAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton checkoutButton, @NonNull AppCompatEditText depositAmountField,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
      @NonNull AppCompatImageView imgpg, @NonNull LinearLayout llQuickDepositAmount,
      @NonNull ConstraintLayout nsvDepositAmount,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull AppCompatTextView tvDepositAmount, @NonNull AppCompatTextView tvTransactionFee) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.depositAmountField = depositAmountField;
    this.headerLayout = headerLayout;
    this.imgpg = imgpg;
    this.llQuickDepositAmount = llQuickDepositAmount;
    this.nsvDepositAmount = nsvDepositAmount;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvDepositAmount = tvDepositAmount;
    this.tvTransactionFee = tvTransactionFee;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
