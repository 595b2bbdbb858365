/*
 * Binds the item_signals_sort_by layout, whose CoordinatorLayout root holds a ConstraintLayout
 * with a drop-down icon and a text item. inflate creates the tree, optionally adds it to parent,
 * then hands the root to bind, which looks up the three child ids in order and throws with the
 * name of the first one not found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemSignalsSortByBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the given root to CoordinatorLayout, so the layout's top
   * element must keep that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clSortRoot;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final AppCompatTextView tvItem;

  public ItemSignalsSortByBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clSortRoot, @NonNull AppCompatImageView ivDropDown,
      @NonNull AppCompatTextView tvItem) {
    this.rootView = rootView;
    this.clSortRoot = clSortRoot;
    this.ivDropDown = ivDropDown;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalsSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_signals_sort_by, parent, false);
    // The root joins parent before bind runs, so if bind throws, the view is already in parent;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a CoordinatorLayout containing
   * cl_sort_root, iv_drop_down and tv_item.
   */
  @NonNull
  public static ItemSignalsSortByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_sort_root;
      ConstraintLayout clSortRoot = ViewBindings.findChildViewById(rootView, id);
      if (clSortRoot == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.tv_item;
      AppCompatTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemSignalsSortByBinding((CoordinatorLayout) rootView, clSortRoot, ivDropDown, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
