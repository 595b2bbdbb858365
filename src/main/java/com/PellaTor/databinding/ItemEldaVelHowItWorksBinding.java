package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemEldaVelHowItWorksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Parameter names differ from the fields: textKey becomes title and textValue becomes
   * description. The root is the last argument.
   */
  public ItemEldaVelHowItWorksBinding(@NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView textKey, @NonNull AppCompatTextView textValue,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.title = textKey;
    this.icon = icon;
    this.description = textValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
