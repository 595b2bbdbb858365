/*
 * Binds a radio group that holds a lite-mode button and a pro-mode button. inflate builds the view
 * from its layout, adds it to a parent when asked, and hands it to bind. bind finds both buttons
 * by id and fails, naming the missing id, if either is absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

public final class LayoutSwitchProModeBinding implements ViewBinding {
  /**
   * This field is private, unlike the buttons, so callers reach the group only through getRoot,
   * which returns it as a RadioGroup.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbLiteMode;

  @NonNull
  public final RadioButton toggle;

  @NonNull
  public final RadioButton rbProMode;

  private LayoutSwitchProModeBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbLiteMode, @NonNull RadioButton rbProMode) {
    this.rootView = rootView;
    this.rbLiteMode = rbLiteMode;
    this.toggle = rbLiteMode;
    this.rbProMode = rbProMode;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchProModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchProModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's own root rather than the parent,
    // which is the view bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_switch_pro_mode, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchProModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb_lite_mode;
      RadioButton rbLiteMode = ViewBindings.findChildViewById(rootView, id);
      if (rbLiteMode == null) {
        break missingId;
      }

      id = R.id.rb_pro_mode;
      RadioButton rbProMode = ViewBindings.findChildViewById(rootView, id);
      if (rbProMode == null) {
        break missingId;
      }

      // The root must itself be a RadioGroup; any other root type throws ClassCastException here.
      return new LayoutSwitchProModeBinding((RadioGroup) rootView, rbLiteMode, rbProMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
