package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only rootView, headerSection and actionButton as fields.
 */
public final class FragmentEldaVelScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The order is fixed: rootView, root_layout, headerSection, scheduleRecyclerView, actionButton.
   * The first two share a type, so swapping them still compiles.
   */
  public FragmentEldaVelScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root_layout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerSection,
      @NonNull RecyclerView scheduleRecyclerView, @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
