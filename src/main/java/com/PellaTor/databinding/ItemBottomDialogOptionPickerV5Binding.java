package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * There is no inflate method, so callers pass the icon, the option text and the root themselves.
 */
public final class ItemBottomDialogOptionPickerV5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView option;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Arguments run icon, option, root, which is not the field order.
   */
  public ItemBottomDialogOptionPickerV5Binding(@NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView option, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.option = option;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
