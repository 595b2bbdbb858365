/*
 * Connects layout_save_cancel_button to code. inflate builds the view tree, optionally adds it to
 * a parent, and passes the root to bind. bind finds cancel_btn and then save_btn and returns a
 * binding holding both buttons with the ConstraintLayout root. If either button is absent, bind
 * throws naming the first one missing.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the save and cancel button layout.
 */
public final class LayoutSaveCancelButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton saveBtn;

  public LayoutSaveCancelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull AppCompatButton saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params by a container; the
    // caller adds getRoot() to a hierarchy afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root for bind instead of the
    // parent. attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_save_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveCancelButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Both arguments are AppCompatButton, so swapping cancelBtn and saveBtn here would still
      // compile and wire each field to the other button.
      return new LayoutSaveCancelButtonBinding((ConstraintLayout) rootView, cancelBtn, saveBtn);
    }
    // The exception names the first of the two ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
