/*
 * Binds an already-inflated report-type selection row. There is no inflate, so callers pass a view
 * built elsewhere. bind requires iv_arrow, tv_desc and tv_header, but the binding keeps only the
 * two text views and the root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemReportsSelectionTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * The parameters list the text views first and the root last, unlike the field order; the call
   * in bind matches this order.
   */
  public ItemReportsSelectionTypeBinding(@NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView headerText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.descText = descText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportsSelectionTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // iv_arrow is required to exist but is not kept, so a layout without it fails bind.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookups, so a root of a different type
      // passes them and then throws ClassCastException.
      return new ItemReportsSelectionTypeBinding(tvDesc, tvHeader, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
