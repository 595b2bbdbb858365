package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * No factory builds this binding here. The nine views are stored unchecked, and tvTitle, tvTitle2
 * and tvTitle3 share a type, so their order must match the layout.
 */
public final class BottomDialogUserReactionFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  public BottomDialogUserReactionFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatEditText editText,
      @NonNull FrameLayout frameLayout, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitle3) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.radioGroup = radioGroup;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
