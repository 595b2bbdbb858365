/*
 * Binds the recurring-order row layout, and the binding exposes only its ConstraintLayout root.
 * inflate requires tv_key and tv_value to exist yet keeps neither, while bind only checks that the
 * root is non-null and casts it, so the two entry points accept different views.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemRecurringOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemRecurringOrderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no parent supplies layout parameters, so the root
    // element's own layout width and height attributes are not applied.
    View rootView = inflater.inflate(R.layout.item_recurring_order, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemRecurringOrderBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecurringOrderBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRecurringOrderBinding((ConstraintLayout) rootView);
  }
}
