/*
 * Binds a view tree whose children are checked but not kept: bind requires iv_btn_cta, iv_icon and
 * tv_desc under the root, then returns a binding that exposes only the root ConstraintLayout.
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

public final class LayoutStockComingSoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutStockComingSoonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockComingSoonBinding bind(@NonNull View rootView) {
    // If any lookup returns null, the break leaves id set to that view's ID, which the code after
    // the block turns into the error message.
    int id;
    missingId: {
      id = R.id.iv_btn_cta;
      AppCompatImageView ivBtnCta = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCta == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast happens after the checks, so a wrong root type shows up as ClassCastException
      // only when all three children exist.
      return new LayoutStockComingSoonBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
