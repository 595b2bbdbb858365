/*
 * Binds the pocket KYC layout by checking three child ids under an inflated ConstraintLayout root.
 * It returns a binding that keeps the root, ivKyc and tvKycDesc. The first id that cannot be found
 * ends bind with an exception carrying that id's resource name.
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

public final class LayoutPocketKycBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivKyc;

  @NonNull
  public final AppCompatTextView tvKycDesc;

  public LayoutPocketKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivKyc, @NonNull AppCompatTextView tvKycDesc) {
    this.rootView = rootView;
    this.ivKyc = ivKyc;
    this.tvKycDesc = tvKycDesc;
  }

  /**
   * Succeeds only if iv_kyc, iv_kyc_arrow and tv_kyc_desc all exist beneath rootView and rootView
   * is a ConstraintLayout. A layout change that drops any of these ids makes every call throw.
   */
  @NonNull
  public static LayoutPocketKycBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_kyc;
      AppCompatImageView ivKyc = ViewBindings.findChildViewById(rootView, id);
      if (ivKyc == null) {
        break missingId;
      }

      id = R.id.iv_kyc_arrow;
      AppCompatImageView ivKycArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKycArrow == null) {
        break missingId;
      }

      id = R.id.tv_kyc_desc;
      AppCompatTextView tvKycDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKycDesc == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view message.
      return new LayoutPocketKycBinding((ConstraintLayout) rootView, ivKyc, tvKycDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
