package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Built only through its constructor. separator is typed as a plain View, so any view kind fits
 * there.
 */
public final class ItemTechnicalIndicatorsTimeFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView timeFrame;

  /**
   * Parameter order matches field order: root, separator, label.
   */
  public ItemTechnicalIndicatorsTimeFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull AppCompatTextView timeFrame) {
    this.rootView = rootView;
    this.separator = separator;
    this.timeFrame = timeFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
