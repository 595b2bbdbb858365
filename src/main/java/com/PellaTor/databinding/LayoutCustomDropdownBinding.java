/*
 * Creates or attaches a dropdown field: an info icon, a drop-down icon and a text under a
 * ConstraintLayout root. inflate expands layout_custom_dropdown without attaching it, adds it to
 * the parent only when asked, and then calls bind on the new root. bind checks iv_info,
 * iv_drop_down and tv_drop_down in that order and throws a NullPointerException naming the first
 * ID it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * ivInfo and ivDropDown share one type, so the constructor argument order alone decides which
 * field holds which view.
 */
public final class LayoutCustomDropdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final AppCompatTextView tvDropDown;

  public LayoutCustomDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivDropDown,
      @NonNull AppCompatTextView tvDropDown) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivDropDown = ivDropDown;
    this.tvDropDown = tvDropDown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the dropdown's own root for bind. A
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_custom_dropdown, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDropdownBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw names the view that was absent. If iv_info is
    // present but iv_drop_down is not, the message names iv_drop_down.
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.tv_drop_down;
      AppCompatTextView tvDropDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDown == null) {
        break missingId;
      }

      // ivInfo is passed before ivDropDown, in the same order as the constructor parameters;
      // swapping the two would still compile. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new LayoutCustomDropdownBinding((ConstraintLayout) rootView, ivInfo, ivDropDown, tvDropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
