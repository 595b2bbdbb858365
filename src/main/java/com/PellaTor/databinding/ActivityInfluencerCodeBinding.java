package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout; any other view on this screen has to be found from getRoot.
 */
public final class ActivityInfluencerCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityInfluencerCodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
