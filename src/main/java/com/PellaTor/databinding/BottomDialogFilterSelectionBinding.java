package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root. The button, list and title given to the constructor are not stored, so
 * callers reach them through getRoot().
 */
public final class BottomDialogFilterSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BottomDialogFilterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull RecyclerView rvItems,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
