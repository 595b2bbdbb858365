package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemEldaVelDataBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The root is a single AppCompatTextView. valueText is stored as a separate reference exactly as
   * passed.
   */
  public ItemEldaVelDataBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
