/*
 * Binds an already-inflated information row, finding a logo image, two text views and a plain View
 * by ID and storing them with the ConstraintLayout root. bind checks the four IDs in order and
 * throws a NullPointerException naming the first missing one. getRoot returns the root that was
 * passed to bind.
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

public final class ItemRdnBalanceInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view1;

  /**
   * view1 is the first parameter and the root the last, unlike the field order; tvDesc and tvTitle
   * share a type, so swapping them compiles.
   */
  public ItemRdnBalanceInformationBinding(@NonNull View view1,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @NonNull
  public static ItemRdnBalanceInformationBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // For example, if tv_title is missing, iv_logo and tv_desc pass, id holds R.id.tv_title and
    // view1 is never looked up.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout fails only after all four
      // children resolve.
      return new ItemRdnBalanceInformationBinding(view1, ivLogo, tvDesc, tvTitle,
          (ConstraintLayout) rootView);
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
