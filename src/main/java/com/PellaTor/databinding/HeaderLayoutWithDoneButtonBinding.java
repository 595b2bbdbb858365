/*
 * Binds a header view that holds a done button, a back-arrow image and a title text. bind looks
 * the three children up in a fixed order and stops at the first one missing, so the error names
 * only that id. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class HeaderLayoutWithDoneButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView headerText;

  public HeaderLayoutWithDoneButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.backIv = backIv;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutWithDoneButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_done exists but iv_back does not, the message names iv_back.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new HeaderLayoutWithDoneButtonBinding((ConstraintLayout) rootView, doneButton, backIv,
          headerText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
