/*
 * Binds a header view with a back-arrow image, a heading text and a progress bar. bind checks
 * back_iv, header_tv and progressbar_item in that order and returns the binding once all three are
 * found. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class HeaderLayoutWithProgressBarAndCenterHeadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  public HeaderLayoutWithProgressBarAndCenterHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView headerText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.headerText = headerText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutWithProgressBarAndCenterHeadingBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first null lookup, which skips the constructor, so a null
    // never reaches the @NonNull fields.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.progressbar_item;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A missing child is therefore
      // reported before any ClassCastException from a root of another type.
      return new HeaderLayoutWithProgressBarAndCenterHeadingBinding((ConstraintLayout) rootView,
          backIv, headerText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
