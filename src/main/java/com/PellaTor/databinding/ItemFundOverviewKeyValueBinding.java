/*
 * Binds a key/value row layout whose root is a LinearLayoutCompat to four text views, a left
 * key/value pair and a right key/value pair. There is no inflate method, so callers must already
 * hold an inflated view and pass it to bind. bind checks six ids in order and stops at the first
 * one that is missing.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemFundOverviewKeyValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView keyLeft;

  @NonNull
  public final AppCompatTextView keyRight;

  @NonNull
  public final AppCompatTextView rightValue;

  @NonNull
  public final AppCompatTextView valueLeft;

  public ItemFundOverviewKeyValueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView keyLeft, @NonNull AppCompatTextView keyRight,
      @NonNull AppCompatTextView rightValue, @NonNull AppCompatTextView valueLeft) {
    this.rootView = rootView;
    this.keyLeft = keyLeft;
    this.keyRight = keyRight;
    this.rightValue = rightValue;
    this.valueLeft = valueLeft;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundOverviewKeyValueBinding bind(@NonNull View rootView) {
    int id;
    // Within this block, a null from any lookup jumps to the code after it, with id still naming
    // the view that failed.
    missingId: {
      // Both ConstraintLayout containers must be found before any text view is checked, even
      // though neither container is kept in a field. A layout lacking cl_left therefore fails with
      // cl_left named in the message.
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.tv_key_left;
      AppCompatTextView keyLeft = ViewBindings.findChildViewById(rootView, id);
      if (keyLeft == null) {
        break missingId;
      }

      id = R.id.tv_key_right;
      AppCompatTextView keyRight = ViewBindings.findChildViewById(rootView, id);
      if (keyRight == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      AppCompatTextView rightValue = ViewBindings.findChildViewById(rootView, id);
      if (rightValue == null) {
        break missingId;
      }

      id = R.id.tv_value_left;
      AppCompatTextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      // The argument order here matches the constructor: keyLeft, keyRight, rightValue, valueLeft.
      // All four are AppCompatTextView, so a reordering would compile.
      return new ItemFundOverviewKeyValueBinding((LinearLayoutCompat) rootView, keyLeft, keyRight,
          rightValue, valueLeft);
    }
    // The exception is a NullPointerException carrying the resource name, for example the name of
    // tv_value_left when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
