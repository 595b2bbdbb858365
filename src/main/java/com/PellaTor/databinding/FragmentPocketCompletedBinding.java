/*
 * Binds the pocket completion screen: a done button, a logo, banner text, the pocket name and a
 * quantity under a ConstraintLayout root. bind resolves them in field order and throws a
 * NullPointerException carrying the resource name of the first absent id. The class offers only
 * bind, so the caller inflates the layout and passes its root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentPocketCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvBanner;

  @NonNull
  public final AppCompatTextView tvPocketName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * Stores the five views and the root exactly as passed.
   */
  public FragmentPocketCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvBanner, @NonNull AppCompatTextView tvPocketName,
      @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivLogo = ivLogo;
    this.tvBanner = tvBanner;
    this.tvPocketName = tvPocketName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run from btn_done to tv_quantity. The local id is updated before each one, so a break
   * always reports the view that was just tried.
   */
  @NonNull
  public static FragmentPocketCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_pocket_name;
      AppCompatTextView tvPocketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPocketName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPocketCompletedBinding((ConstraintLayout) rootView, btnDone, ivLogo, tvBanner, tvPocketName, tvQuantity);
    }
    // Reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
