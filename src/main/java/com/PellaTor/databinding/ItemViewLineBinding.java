/*
 * Wraps the lone ConstraintLayout root of the item_view_line layout, which has no child views
 * bound by ID. inflate builds the tree, optionally adds it to parent, and then goes through bind,
 * which only checks for null and casts.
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

public final class ItemViewLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemViewLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_line, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly instead of letting the inflater attach the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemViewLineBinding((ConstraintLayout) rootView);
  }
}
