/*
 * Inflates item_create_watchlist_group, whose binding holds only its root; bind has no children to
 * look up, so it only checks and casts the root.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemCreateWatchlistGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private ItemCreateWatchlistGroupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateWatchlistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_watchlist_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateWatchlistGroupBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard, turning a null root
    // into a NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCreateWatchlistGroupBinding((ConstraintLayout) rootView);
  }
}
