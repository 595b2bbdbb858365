/*
 * Binds an empty-state ConstraintLayout whose tv_desc and tv_title children must both exist. bind
 * checks them in that order and keeps only the root, so callers reach the texts through the root
 * view.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutFinancialsEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutFinancialsEmptyStateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinancialsEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both are absent, the message names tv_desc, since it is checked first.
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after both checks, so a missing child is reported before a wrong root type.
      return new LayoutFinancialsEmptyStateBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
