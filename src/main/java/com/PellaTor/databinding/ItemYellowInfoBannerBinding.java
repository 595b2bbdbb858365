/*
 * Binds an inflated banner tree to its status text view. bind requires both ic_status and
 * tv_status_content to be present and throws a NullPointerException naming the first missing one.
 * Only the text view and the ConstraintLayout root are kept.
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

public final class ItemYellowInfoBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView statusContent;

  public ItemYellowInfoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView statusContent) {
    this.rootView = rootView;
    this.statusContent = statusContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYellowInfoBannerBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ic_status;
      // Checked first, so a tree missing both IDs reports ic_status.
      AppCompatImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      AppCompatTextView statusContent = ViewBindings.findChildViewById(rootView, id);
      if (statusContent == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the banner root is not a
      // ConstraintLayout.
      return new ItemYellowInfoBannerBinding((ConstraintLayout) rootView, statusContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
