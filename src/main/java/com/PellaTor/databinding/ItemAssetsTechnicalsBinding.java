package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * There is no inflate method, so the caller supplies every view. txt1 and txt2 share a type, so
 * their order in the constructor matters.
 */
public final class ItemAssetsTechnicalsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final View v;

  public ItemAssetsTechnicalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt2, @NonNull View v) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.v = v;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
