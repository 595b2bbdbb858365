package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the plus and minus buttons and the edit text container of one layout. There is no bind
 * method, so callers construct it from views they have already found.
 */
public final class LayoutCustomPlusMinusEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnMinus;

  @NonNull
  public final AppCompatImageView btnPlus;

  @NonNull
  public final LinearLayout containerEditText;

  // The edit text is accepted but not kept as a field.
  public LayoutCustomPlusMinusEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtInput, @NonNull AppCompatImageView btnMinus,
      @NonNull AppCompatImageView btnPlus, @NonNull LinearLayout containerEditText) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.containerEditText = containerEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
