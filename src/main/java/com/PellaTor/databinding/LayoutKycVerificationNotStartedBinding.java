/*
 * Binds an already-inflated ConstraintLayout root and three required children: two images and one
 * text. bind looks each child up by id in alphabetical order and returns a binding only when all
 * three are found. Otherwise it throws and names the first id it could not find.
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

public final class LayoutKycVerificationNotStartedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView messageTv;

  private LayoutKycVerificationNotStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIv, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatTextView messageTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.iconIv = iconIv;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycVerificationNotStartedBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it still names the child that was not found.
    int id;
    // This is a labelled block: any break jumps past the return to the single error path below, so
    // the throw is not repeated for each child.
    missingId: {
      id = R.id.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      return new LayoutKycVerificationNotStartedBinding((ConstraintLayout) rootView, arrowIv, iconIv, messageTv);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
