package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once; getRoot returns rootView.
 */
public final class ActivityEldaVelCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding header;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView referenceText;

  /**
   * The six text views share one type and follow a different order than the fields, with header
   * placed between subtitleText and titleText and doneButton last. Callers must keep this exact
   * order, since a swap of text views compiles unnoticed.
   */
  public ActivityEldaVelCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding header,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView referenceText, @NonNull AppCompatButton doneButton) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.header = header;
    this.titleText = titleText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
