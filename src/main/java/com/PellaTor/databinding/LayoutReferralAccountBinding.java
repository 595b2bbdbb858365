/*
 * Binds a referral-account layout by finding an image view and a title text view beneath an
 * inflated ConstraintLayout root and returning them with the root. bind checks iv_referral first
 * and throws with the missing id's name if either view is absent.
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

public final class LayoutReferralAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReferral;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LayoutReferralAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReferral, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivReferral = ivReferral;
    this.tvTitle = tvTitle;
  }

  /**
   * With both ids missing, the error names only iv_referral, because the search stops at the first
   * miss.
   */
  @NonNull
  public static LayoutReferralAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_referral;
      AppCompatImageView ivReferral = ViewBindings.findChildViewById(rootView, id);
      if (ivReferral == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookups search only below rootView, so the root's own id is never matched. The cast
      // requires the root itself to be a ConstraintLayout.
      return new LayoutReferralAccountBinding((ConstraintLayout) rootView, ivReferral, tvTitle);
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
