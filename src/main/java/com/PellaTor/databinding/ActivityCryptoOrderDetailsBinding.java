package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the order details screen. Its header uses HeaderLayoutCrossButtonWithoutTextBinding, a
 * different type from the back-button headers on the other crypto screens.
 */
public final class ActivityCryptoOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding headerBinding;

  /**
   * closeImageView is its own field, separate from anything inside headerBinding.
   */
  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatTextView amountTextView;

  /**
   * The three text views are adjacent and share a type, so their argument order must match the
   * fields.
   */
  public ActivityCryptoOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding headerBinding,
      @NonNull AppCompatImageView closeImageView, @NonNull RecyclerView itemsRecyclerView,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView statusTextView,
      @NonNull AppCompatTextView amountTextView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.closeImageView = closeImageView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.titleTextView = titleTextView;
    this.statusTextView = statusTextView;
    this.amountTextView = amountTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
