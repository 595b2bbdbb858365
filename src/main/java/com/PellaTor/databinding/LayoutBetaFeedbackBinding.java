/*
 * Binds a feedback layout whose ConstraintLayout root must contain two text views, tv_feedback and
 * tv_msg. Only tv_feedback is kept in a field. bind checks the two IDs in that order and throws a
 * NullPointerException naming whichever one is missing first.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutBetaFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView feedbackText;

  public LayoutBetaFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView feedbackText) {
    this.rootView = rootView;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBetaFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_feedback;
      AppCompatTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // tv_msg acts only as a presence check: if it is absent, bind throws with its name, but the
      // view found here is not passed to the constructor.
      id = R.id.tv_msg;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both checks pass, so a missing child is
      // reported before a wrong root type.
      return new LayoutBetaFeedbackBinding((ConstraintLayout) rootView, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
