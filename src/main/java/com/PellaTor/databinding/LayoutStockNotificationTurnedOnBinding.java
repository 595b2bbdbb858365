/*
 * Binds an inflated ConstraintLayout that must contain iv_icon and tv_description, and keeps a
 * field only for the description text view.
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

public final class LayoutStockNotificationTurnedOnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  public LayoutStockNotificationTurnedOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockNotificationTurnedOnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_icon is checked before tv_description, so if both are missing the error names iv_icon.
      // The icon is verified but not stored.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Both children have been found by this point. The root cast comes last and fails with
      // ClassCastException for any other root type.
      return new LayoutStockNotificationTurnedOnBinding((ConstraintLayout) rootView, tvDescription);
    }
    // The last ID assigned before the break is the one resolved to a name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
