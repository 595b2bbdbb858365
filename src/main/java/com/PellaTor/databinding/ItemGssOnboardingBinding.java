package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an onboarding item. getRoot returns the ConstraintLayout passed as the constructor's
 * last argument.
 */
public final class ItemGssOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGssOnboardingBinding(@NonNull AppCompatImageView imageSource,
      @NonNull AppCompatTextView textHeading, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
