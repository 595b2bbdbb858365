package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of one inflated dialog layout. Every field is final and set once here, and the
 * constructor does no null checks, so callers must pass views that were already found.
 */
public final class DialogLanguageChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * header is a nested binding for an included layout, not a View; its child views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  public DialogLanguageChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithBackButtonBinding header, @NonNull AppCompatTextView textView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
