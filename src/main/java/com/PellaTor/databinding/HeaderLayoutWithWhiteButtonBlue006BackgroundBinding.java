/*
 * Binds a header root that holds one background image child. bind finds background_image among the
 * root's descendants and wraps it with the root cast to ConstraintLayout. It throws a
 * NullPointerException naming the id when the image is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * A header drawn over a background image.
 */
public final class HeaderLayoutWithWhiteButtonBlue006BackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  public HeaderLayoutWithWhiteButtonBlue006BackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutWithWhiteButtonBlue006BackgroundBinding bind(@NonNull View rootView) {
    int id;
    // When findChildViewById returns null, break skips the return and falls through to the error
    // path below, where id still equals R.id.background_image.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      return new HeaderLayoutWithWhiteButtonBlue006BackgroundBinding((ConstraintLayout) rootView, backgroundImage);
    }
    // The message uses the resource name rather than the raw integer, so it shows which id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
