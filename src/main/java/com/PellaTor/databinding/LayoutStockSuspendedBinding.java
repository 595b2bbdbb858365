/*
 * Confirms that an inflated ConstraintLayout contains icon_iv and tv_desc, then returns a binding
 * that holds only the root; neither child is exposed.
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

public final class LayoutStockSuspendedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutStockSuspendedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockSuspendedBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so the error path always reports the view that
    // was just not found.
    int id;
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // With both children present the root is cast here, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutStockSuspendedBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
