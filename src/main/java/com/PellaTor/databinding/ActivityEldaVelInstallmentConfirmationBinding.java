package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * The root is itself a SwipeLayout, and confirmSwipe is a second parameter of the same type;
 * getRoot returns whichever instance is passed first.
 */
public final class ActivityEldaVelInstallmentConfirmationBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SwipeLayout confirmSwipe;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final AppCompatTextView successText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatTextView valueText;

  public ActivityEldaVelInstallmentConfirmationBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView labelText,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatTextView noteText, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView successText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull SwipeLayout confirmSwipe,
      @NonNull LottieAnimationView successAnimation, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.labelText = labelText;
    this.header = header;
    this.noteText = noteText;
    this.animationView = animationView;
    this.successText = successText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.confirmSwipe = confirmSwipe;
    this.successAnimation = successAnimation;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
