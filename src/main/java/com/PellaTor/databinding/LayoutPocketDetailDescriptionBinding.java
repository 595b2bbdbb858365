package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of the pocket detail description layout. The constructor only stores the
 * references it is given and looks nothing up itself.
 */
public final class LayoutPocketDetailDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public LayoutPocketDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.image = image;
    this.shimmerLayout = shimmerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Returns the ConstraintLayout passed in as rootView, the top of this layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
