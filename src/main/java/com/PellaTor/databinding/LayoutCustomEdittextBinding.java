package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the input container and label under a LinearLayout root. With no bind method, callers
 * supply every view.
 */
public final class LayoutCustomEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final AppCompatTextView labelText;

  public LayoutCustomEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull LinearLayout inputLayout,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
