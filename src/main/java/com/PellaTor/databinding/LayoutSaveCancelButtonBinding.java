package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the save and cancel button layout. Only the root and one button reference are stored as
 * fields.
 */
public final class LayoutSaveCancelButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  public LayoutSaveCancelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull AppCompatButton saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = saveBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
