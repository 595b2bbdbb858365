package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the status timeline screen.
 */
public final class ActivityTransactionStatusTimelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView timelineRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * Each argument is stored once in a final field, and the binding keeps no other state.
   */
  public ActivityTransactionStatusTimelineBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView timelineRecycler, @NonNull AppCompatTextView titleText,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header) {
    this.rootLayout = rootLayout;
    this.timelineRecycler = timelineRecycler;
    this.titleText = titleText;
    this.header = header;
  }

  /**
   * rootLayout is the root view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
