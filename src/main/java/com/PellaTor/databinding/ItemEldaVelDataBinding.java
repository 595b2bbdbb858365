/*
 * Gives typed access to a layout whose root is itself a single AppCompatTextView. inflate builds
 * the view and passes it to bind, which casts the root rather than searching for children, so the
 * same view backs both the rootView and valueText fields.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemEldaVelDataBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView valueText;

  public ItemEldaVelDataBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEldaVelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // adding the view; adding happens on the next line only when asked.
    View root = inflater.inflate(R.layout.item_elda_vel_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEldaVelDataBinding bind(@NonNull View rootView) {
    // The root is the value_text view itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens here: a root that is not an AppCompatTextView fails with
    // ClassCastException, and the one view is passed twice to the constructor.
    AppCompatTextView valueText = (AppCompatTextView) rootView;
    return new ItemEldaVelDataBinding(valueText, valueText);
  }
}
