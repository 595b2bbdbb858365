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

public final class DialogCryptoWalletInReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView firstText;

  /**
   * This is a nested binding, not a View. Its top view is header.getRoot().
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * The parameter order differs from the field order: header and shimmerLayout come between
   * container and image, and the texts come last. recyclerView and recyclerView2 share a type, as
   * do firstText and secondText, so swapping either pair compiles and binds the wrong view.
   */
  public DialogCryptoWalletInReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ConstraintLayout container,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatImageView image,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.firstText = firstText;
    this.header = header;
    this.image = image;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.shimmerLayout = shimmerLayout;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
