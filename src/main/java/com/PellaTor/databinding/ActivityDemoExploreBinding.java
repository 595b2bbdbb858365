package com.PellaTor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * The root is a MotionLayout, so transitions are driven through rootView. titleTextView is a plain
 * TextView rather than AppCompatTextView.
 */
public final class ActivityDemoExploreBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores each argument as given, with no null checks.
   */
  public ActivityDemoExploreBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatEditText searchEditText,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
