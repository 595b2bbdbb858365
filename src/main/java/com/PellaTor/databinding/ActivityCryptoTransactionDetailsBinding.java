package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the transaction details screen. It has two same-typed pairs: shareButton with
 * downloadButton, and summaryLayout with detailsLayout.
 */
public final class ActivityCryptoTransactionDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final AppCompatImageView statusImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView amountTextView;

  /**
   * Arguments are assigned in field order without null checks. Swapping either same-typed pair, or
   * the three trailing text views, still compiles but wires the wrong view.
   */
  public ActivityCryptoTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton shareButton, @NonNull AppCompatButton downloadButton,
      @NonNull ConstraintLayout summaryLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull AppCompatImageView statusImageView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView itemsRecyclerView, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView amountTextView) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.downloadButton = downloadButton;
    this.summaryLayout = summaryLayout;
    this.detailsLayout = detailsLayout;
    this.headerBinding = headerBinding;
    this.statusImageView = statusImageView;
    this.shimmerLayout = shimmerLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.titleTextView = titleTextView;
    this.dateTextView = dateTextView;
    this.amountTextView = amountTextView;
  }

  /**
   * Returns the ConstraintLayout root, not summaryLayout or detailsLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
