/*
 * Binds the item_syno_rio_add_watchlist_group row, whose only referenced view is its
 * ConstraintLayout root. inflate creates it unattached, optionally adds it to parent, and hands it
 * to bind.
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

public final class ItemSynoRioAddWatchlistGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSynoRioAddWatchlistGroupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynoRioAddWatchlistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_syno_rio_add_watchlist_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynoRioAddWatchlistGroupBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this explicit null test, which throws with
    // the message rootView, and the cast below, which throws ClassCastException for a root that is
    // not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSynoRioAddWatchlistGroupBinding((ConstraintLayout) rootView);
  }
}
