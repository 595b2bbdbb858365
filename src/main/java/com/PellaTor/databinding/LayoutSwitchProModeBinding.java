package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holder for a radio group of two buttons.
 */
public final class LayoutSwitchProModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton toggle;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Both buttons share a type, so swapping them compiles silently.
   */
  public LayoutSwitchProModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton toggle, @NonNull RadioButton radioButtonSecond,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.radioButtonSecond = radioButtonSecond;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchProModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggle;
      RadioButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.radio_button_second;
      RadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new LayoutSwitchProModeBinding((ConstraintLayout) rootView, toggle, radioButtonSecond, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
