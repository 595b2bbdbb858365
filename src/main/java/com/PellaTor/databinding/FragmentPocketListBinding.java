package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the pocket list screen's header and list container.
 */
public final class FragmentPocketListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  /**
   * This is a LinearLayout, not a RecyclerView. Entries are added as child views directly, with no
   * view recycling.
   */
  @NonNull
  public final LinearLayout pocketList;

  public FragmentPocketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull LinearLayout pocketList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.pocketList = pocketList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
