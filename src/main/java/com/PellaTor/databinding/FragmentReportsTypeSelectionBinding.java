package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Report type selection screen. Both entries reuse ItemReportsSelectionTypeBinding, so each item's
 * inner views are reached through its own nested binding.
 */
public final class FragmentReportsTypeSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ItemReportsSelectionTypeBinding firstReportTypeItem;

  @NonNull
  public final ItemReportsSelectionTypeBinding secondReportTypeItem;

  /**
   * The two item bindings share a type, so swapping the arguments compiles and exchanges which
   * entry is first.
   */
  public FragmentReportsTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull ItemReportsSelectionTypeBinding firstReportTypeItem,
      @NonNull ItemReportsSelectionTypeBinding secondReportTypeItem) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstReportTypeItem = firstReportTypeItem;
    this.secondReportTypeItem = secondReportTypeItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
