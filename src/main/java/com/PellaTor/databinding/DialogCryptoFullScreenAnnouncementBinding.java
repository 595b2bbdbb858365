package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCryptoFullScreenAnnouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View divider;

  /**
   * This is a nested binding, not a View. Its top view is header.getRoot().
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayoutCompat content;

  /**
   * The parameter order differs from the field order: header and image come before content, and
   * divider comes last. The three texts share a type, so passing them out of order still compiles.
   */
  public DialogCryptoFullScreenAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header,
      @NonNull AppCompatImageView image, @NonNull LinearLayoutCompat content,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.header = header;
    this.image = image;
    this.titleText = titleText;
    this.valueText = valueText;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
