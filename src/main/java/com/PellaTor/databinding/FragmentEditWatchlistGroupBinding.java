package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root, a nested header binding and one list. getRoot returns rootView, the only one of
 * these to attach to a parent.
 */
public final class FragmentEditWatchlistGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final RecyclerView groupRecycler;

  public FragmentEditWatchlistGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull RecyclerView groupRecycler) {
    this.rootView = rootView;
    this.header = header;
    this.groupRecycler = groupRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
