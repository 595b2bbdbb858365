/*
 * Binds a seekbar marker layout whose RelativeLayout root contains an arrow view and a progress
 * text. bind finds arrow, casts the root, then finds tv_progress, and builds the binding from all
 * three.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutCryptoSeekbarMarkerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view carries the arrow ID is accepted.
   */
  @NonNull
  public final View arrowView;

  @NonNull
  public final AppCompatTextView progressText;

  public LayoutCryptoSeekbarMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull View arrowView, @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoSeekbarMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // This cast runs between the two lookups. A root that is not a RelativeLayout but does
      // contain arrow throws ClassCastException before tv_progress is ever checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // If tv_progress is missing, id names it when the break reaches the throw, so the message
      // ends in tv_progress.
      id = R.id.tv_progress;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new LayoutCryptoSeekbarMarkerBinding(rootView_, arrowView, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
