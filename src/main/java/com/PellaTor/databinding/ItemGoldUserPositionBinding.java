/*
 * Binds the item_gold_user_position layout: a ConstraintLayout root with a spread container and an
 * included user-position sub-layout, wrapped as an ItemFundUserPositionBinding. inflate creates a
 * detached view and runs the same lookups as bind inline. Each method resolves spread, then the
 * include found by the parent id, whose children are then checked by
 * ItemFundUserPositionBinding.bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemGoldUserPositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat spread;

  /**
   * Holds the nested binding, so a caller reaches the include's toggle arrow, icon and text views
   * through this field's fields.
   */
  @NonNull
  public final ItemFundUserPositionBinding parent;

  public ItemGoldUserPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat spread, @NonNull ItemFundUserPositionBinding parent) {
    this.rootView = rootView;
    this.spread = spread;
    this.parent = parent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldUserPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is never
    // attached by this method.
    View rootView = inflater.inflate(R.layout.item_gold_user_position, null, false);
    int id;
    missingId: {
      id = R.id.spread;
      LinearLayoutCompat spread = ViewBindings.findChildViewById(rootView, id);
      if (spread == null) {
        break missingId;
      }

      id = R.id.parent;
      View parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }
      // The included view must itself contain iv_toggle_arrow, iv_value, tv_key and tv_value.
      // Otherwise the nested bind throws, naming the inner id.
      ItemFundUserPositionBinding binding0 = ItemFundUserPositionBinding.bind(parent);

      return new ItemGoldUserPositionBinding((ConstraintLayout) rootView, spread, binding0);
    }
    // This is reached only when spread or parent is absent from the outer layout, not when a view
    // inside the include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The lookup sequence duplicates the one in inflate, so the two methods must be edited together
   * to keep the same ids and the same order.
   */
  @NonNull
  public static ItemGoldUserPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spread;
      LinearLayoutCompat spread = ViewBindings.findChildViewById(rootView, id);
      if (spread == null) {
        break missingId;
      }

      id = R.id.parent;
      View parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }
      // The nested binding is created only after both outer lookups succeed, so a missing spread
      // is reported before any view inside the include is checked.
      ItemFundUserPositionBinding parentBinding = ItemFundUserPositionBinding.bind(parent);

      return new ItemGoldUserPositionBinding((ConstraintLayout) rootView, spread, parentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
