package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. The two layouts and the text view passed in are not stored and must be
 * looked up through getRoot().
 */
public final class BottomDialogRemoveCommunityCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BottomDialogRemoveCommunityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
