package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View references for the top-up list screen.
 */
public final class ActivityTopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is the second argument although it is declared last among the fields. Pass
   * arguments by their position in this signature.
   */
  public ActivityTopUpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootLayout = rootLayout;
    this.header = header;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * rootLayout is the view to attach as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
