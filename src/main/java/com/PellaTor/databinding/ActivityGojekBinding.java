package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root layout and the nested header binding; header views are reached through header,
 * and getRoot returns only the root.
 */
public final class ActivityGojekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  public ActivityGojekBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
