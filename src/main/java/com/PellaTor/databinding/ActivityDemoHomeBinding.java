package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Rooted at a ConstraintLayout; getRoot hands that layout back typed only as View.
 */
public final class ActivityDemoHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A plain ProgressBar whose visibility is left to callers; nothing in this class shows or hides
   * it.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Argument order must match field order. Three pairs share a type: primaryButton and
   * secondaryButton, bannerImage and iconImage, and subtitleText and descriptionText. A swapped
   * pair compiles without complaint.
   */
  public ActivityDemoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatImageView bannerImage,
      @NonNull AppCompatImageView iconImage, @NonNull ProgressBar loadingProgress,
      @NonNull AppCompatTextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.bannerImage = bannerImage;
    this.iconImage = iconImage;
    this.loadingProgress = loadingProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
