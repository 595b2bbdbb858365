package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * This binding has no inflate or bind factory, so instances come only from the constructor. The
 * caller must supply views of the stated types from one layout.
 */
public final class ItemPocketWatchlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leadingImage;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatImageView trailingImage;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public ItemPocketWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leadingImage, @NonNull LottieAnimationView animation,
      @NonNull AppCompatImageView trailingImage, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.animation = animation;
    this.trailingImage = trailingImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
