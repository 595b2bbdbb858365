package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the Telegram notification prompt: a nested header binding and the join and skip buttons.
 */
public final class FragmentTelegramNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding header;

  @NonNull
  public final AppCompatButton joinButton;

  @NonNull
  public final AppCompatButton skipButton;

  /**
   * joinButton and skipButton share a type, so passing them in reverse compiles but swaps what
   * each button triggers.
   */
  public FragmentTelegramNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding header,
      @NonNull AppCompatButton joinButton, @NonNull AppCompatButton skipButton) {
    this.rootView = rootView;
    this.header = header;
    this.joinButton = joinButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
