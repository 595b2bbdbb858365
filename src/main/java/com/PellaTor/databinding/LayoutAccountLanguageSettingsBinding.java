package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and tvSubTitle. Both come from the caller, since this class never inflates or
 * searches for views.
 */
public final class LayoutAccountLanguageSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  public LayoutAccountLanguageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
