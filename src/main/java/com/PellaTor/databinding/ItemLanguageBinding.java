package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Language choice row with an icon, two texts, a button and an animation.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * Parameters put content before icon and animation, while the fields put animation before
   * content. content and rootView are both ConstraintLayout, so swapping them compiles.
   */
  public ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView icon,
      @NonNull LottieAnimationView animation,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond) {
    this.rootView = rootView;
    this.button = button;
    this.animation = animation;
    this.content = content;
    this.icon = icon;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
