/*
 * Stores just the ConstraintLayout root passed in. With no inflate or bind method, the caller must
 * build the view, and getRoot hands it back unchanged.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountDarkmodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAccountDarkmodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
