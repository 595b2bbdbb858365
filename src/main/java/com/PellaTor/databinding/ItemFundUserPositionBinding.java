/*
 * Binds the item_fund_user_position layout: a ConstraintLayout root with a toggle arrow image, a
 * value icon image, and key and value text views. inflate creates the views and passes them to
 * bind. bind finds each child by id in a fixed order and fails on the first one missing. Other
 * bindings in this package wrap an instance of this class for a nested view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemFundUserPositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView toggleArrow;

  @NonNull
  public final AppCompatImageView valueIcon;

  @NonNull
  public final AppCompatTextView key;

  @NonNull
  public final AppCompatTextView value;

  public ItemFundUserPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView toggleArrow, @NonNull AppCompatImageView valueIcon,
      @NonNull AppCompatTextView key, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.toggleArrow = toggleArrow;
    this.valueIcon = valueIcon;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundUserPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fund_user_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemFundUserPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing: the arrow is checked
      // first, so a layout lacking every child reports iv_toggle_arrow.
      id = R.id.iv_toggle_arrow;
      AppCompatImageView toggleArrow = ViewBindings.findChildViewById(rootView, id);
      if (toggleArrow == null) {
        break missingId;
      }

      // The resource id is iv_value but the field is valueIcon; renaming the layout id requires
      // changing this lookup, not the field.
      id = R.id.iv_value;
      AppCompatImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // Lookups search only beneath rootView, so ids such as tv_key and tv_value may be reused in
      // other layouts.
      id = R.id.tv_value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Constructor order is root, two images, then two texts; the two images share a type, as do
      // the two texts, so swapped arguments would still compile.
      return new ItemFundUserPositionBinding((ConstraintLayout) rootView, toggleArrow, valueIcon,
          key, value);
    }
    // The name comes from the view's Resources, so it resolves within the same package that holds
    // the R.id values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
