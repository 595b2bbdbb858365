package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the views of the withdrawal completed screen.
 */
public final class FragmentQuataRelCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * This is the nested binding of the cross-button header, not a View.
   */
  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding headerSection;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Four AppCompatTextView parameters are passed by position. They must arrive in the order
   * titleText, messageText, detailText, footerText, or the texts land in the wrong views.
   */
  public FragmentQuataRelCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding headerSection,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatButton doneButton,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.headerSection = headerSection;
    this.detailText = detailText;
    this.doneButton = doneButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
