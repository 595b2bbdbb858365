package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * No inflate or bind factory appears here, so callers build it with views they have already found.
 * All ten arguments are stored as given, without null checks.
 */
public final class BottomDialogFragmentRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  /**
   * imageView and ivAppIcon share a type, as do tvTitle and tvTitle2. Swapping either pair still
   * compiles but binds the wrong views.
   */
  public BottomDialogFragmentRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText inputEditText,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextInputLayout textInputLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.inputEditText = inputEditText;
    this.ivAppIcon = ivAppIcon;
    this.ratingBar = ratingBar;
    this.textInputLayout = textInputLayout;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
