package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for the notification settings fragment: three toggle switches
 * and a header layout.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The three SwitchCompat fields take their argument order, not their layout position;
   * firstSwitch to thirdSwitch are only as right as the caller's order.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  /**
   * header is a nested binding, not a view. Its views are reached through it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * secondSwitch and thirdSwitch are adjacent arguments of the same type, so swapping them
   * compiles.
   */
  public FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SwitchCompat firstSwitch,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull ConstraintLayout rowLayout,
      @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstSwitch = firstSwitch;
    this.header = header;
    this.rowLayout = rowLayout;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
