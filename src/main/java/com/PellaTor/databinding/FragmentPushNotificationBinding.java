package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per view of the push notification screen. Every field is final and set once
 * in the constructor, so the binding never points at a different view later.
 */
public final class FragmentPushNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout switchesLayout;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final SwitchCompat fourthSwitch;

  /**
   * The four switches share one type, so passing them in the wrong order still compiles and
   * silently rebinds each field to another switch.
   */
  public FragmentPushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout switchesLayout, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch,
      @NonNull SwitchCompat fourthSwitch) {
    this.rootView = rootView;
    this.switchesLayout = switchesLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
