/*
 * Wraps an already-inflated row with two texts, a title and a value, under a ConstraintLayout
 * root. bind checks title_tv then value_tv and throws a NullPointerException with the resource
 * name of the first absent id; otherwise it returns the binding.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemOrderDetailType1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView valueTv;

  /**
   * titleTv and valueTv share a type, so their order in calls matters but is not checked by the
   * compiler.
   */
  public ItemOrderDetailType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView valueTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOrderDetailType1Binding((ConstraintLayout) rootView, titleTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
