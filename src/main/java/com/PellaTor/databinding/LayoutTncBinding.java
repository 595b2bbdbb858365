/*
 * Binds a terms layout made of two inner constraint layouts, a check box and two text views under
 * a constraint-layout root. bind looks up the five children in a fixed order and stops at the
 * first one that is absent. When all are found, it passes each of them, plus the cast root, to the
 * constructor, so every looked-up view is kept in a field.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

public final class LayoutTncBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * The layouts and the text views share a type in pairs, so swapping firstLayout with
   * secondLayout, or firstTextView with secondTextView, still compiles. bind passes them in
   * declaration order.
   */
  public LayoutTncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.checkBox = checkBox;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTncBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block and skips its return, so the throw below runs only when a
    // view is missing. Control cannot fall off the end of the block, because the block ends in a
    // return.
    missingId: {
      id = R.id.first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      // All five lookups succeeded at this point. The root cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new LayoutTncBinding((ConstraintLayout) rootView, firstLayout, secondLayout, checkBox, firstTextView, secondTextView);
    }
    // id still holds the id of the failed lookup. For example, if both layouts are found but the
    // check box is not, the message names check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
