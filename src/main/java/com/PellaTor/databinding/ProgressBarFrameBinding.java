/*
 * Binds a progress overlay whose frame-layout root holds a Lottie animation and a message text.
 * bind requires both children but keeps only the animation, and it reuses the root itself as
 * progressBarLayout.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ProgressBarFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView pb;

  /**
   * Holds the same FrameLayout object as rootView, because bind passes the root for both
   * parameters.
   */
  @NonNull
  public final FrameLayout progressBarLayout;

  public ProgressBarFrameBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView pb, @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
    this.pb = pb;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // message_tv must exist for bind to succeed, even though no field keeps it.
      id = R.id.message_tv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.pb;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here and again in the call below. A root of any other type
      // throws ClassCastException on this line, before the constructor runs.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new ProgressBarFrameBinding((FrameLayout) rootView, progressBar, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
