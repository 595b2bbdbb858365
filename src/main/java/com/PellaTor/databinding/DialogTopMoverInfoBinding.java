package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only getRoot is exposed. Callers that need the image, list or text view must look them up from
 * the root themselves.
 */
public final class DialogTopMoverInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // Only the root is kept; the child views are accepted but not stored.
  public DialogTopMoverInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
