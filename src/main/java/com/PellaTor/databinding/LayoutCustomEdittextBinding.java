/*
 * Creates or attaches a custom input row: an edit text, its container and a percent label under a
 * LinearLayout root. inflate expands layout_custom_edittext, adds it to the parent only when
 * asked, and then binds the new root. bind checks et, ll_edit_text and tv_percent in that order,
 * and the first one missing raises a NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Exposes the input container and label under a LinearLayout root.
 */
public final class LayoutCustomEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatEditText et;

  /**
   * The parameter order, with et second, differs from the field declaration order, where et is
   * last. Callers must follow the parameter order, as bind does.
   */
  public LayoutCustomEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText et, @NonNull LinearLayout llEditText,
      @NonNull AppCompatTextView tvPercent) {
    this.rootView = rootView;
    this.llEditText = llEditText;
    this.tvPercent = tvPercent;
    this.et = et;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so bind receives the layout's own root. A non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_custom_edittext, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports that ID. If et and ll_edit_text are found but
    // tv_percent is not, the message names tv_percent.
    missingId: {
      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ll_edit_text;
      LinearLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: et, llEditText, tvPercent. The
      // root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutCustomEdittextBinding((LinearLayout) rootView, et, llEditText, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
