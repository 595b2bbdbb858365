package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for a radio group of two buttons. There is no bind method, so callers supply every view.
 */
public final class LayoutSwitchProModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Both buttons share a type, so swapping them compiles silently.
   */
  public LayoutSwitchProModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonFirst, @NonNull RadioButton radioButtonSecond,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
