package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the corporate action section. leftColumn and rightColumn are both LinearLayout, and
 * rootView and contentLayout are both ConstraintLayout, so constructor order alone decides which
 * reference each field gets.
 */
public final class FragmentGlobalCorporateActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores references only; no argument is checked.
   */
  public FragmentGlobalCorporateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
