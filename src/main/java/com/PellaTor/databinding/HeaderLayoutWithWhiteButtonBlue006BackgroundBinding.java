package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Offers only a constructor. With no bind or inflate here, the caller looks up both views and
 * passes them in.
 */
public final class HeaderLayoutWithWhiteButtonBlue006BackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  public HeaderLayoutWithWhiteButtonBlue006BackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
