/*
 * Binds the activity_developer_options layout to a switch and two text views under a
 * ConstraintLayout root. inflate creates the tree without a parent and calls bind, which requires
 * three ids and throws on the first it cannot find. Two of the five fields hold one and the same
 * view.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityDeveloperOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final AppCompatTextView tvAnalyticsLog;

  @NonNull
  public final AppCompatTextView tvUiComponents;

  /**
   * Both switch fields hold one SwitchCompat. Setting a checked-change listener through either
   * name replaces any listener set through the other, and a change of checked state shows under
   * both names.
   */
  @NonNull
  public final SwitchCompat btnToggle;

  /**
   * tvAnalyticsLog and tvUiComponents share a type, so passing them swapped still compiles.
   */
  public ActivityDeveloperOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat toggleSwitch,
      @NonNull AppCompatTextView tvAnalyticsLog, @NonNull AppCompatTextView tvUiComponents,
      @NonNull SwitchCompat btnToggle) {
    this.rootView = rootView;
    this.toggleSwitch = toggleSwitch;
    this.tvAnalyticsLog = tvAnalyticsLog;
    this.tvUiComponents = tvUiComponents;
    this.btnToggle = btnToggle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches getRoot().
    View root = inflater.inflate(R.layout.activity_developer_options, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Only three ids are checked, and no id is looked up for btnToggle, so the layout needs just
    // one switch.
    missingId: {
      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.tv_analytics_log;
      AppCompatTextView tvAnalyticsLog = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyticsLog == null) {
        break missingId;
      }

      id = R.id.tv_ui_components;
      AppCompatTextView tvUiComponents = ViewBindings.findChildViewById(rootView, id);
      if (tvUiComponents == null) {
        break missingId;
      }

      // btnToggle is the one switch, under the name DeveloperOptionsActivity reads.
      return new ActivityDeveloperOptionsBinding((ConstraintLayout) rootView, toggleSwitch, tvAnalyticsLog, tvUiComponents, toggleSwitch);
    }
    // For example, a missing tv_ui_components gives a message ending in id/tv_ui_components.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
