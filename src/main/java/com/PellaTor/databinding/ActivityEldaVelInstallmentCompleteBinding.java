package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityEldaVelInstallmentCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding header;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * header sits between subtitleText and titleText in the parameter list. The four text views
   * share one type, so reordering them compiles but puts amount, subtitle, title and date in the
   * wrong views.
   */
  public ActivityEldaVelInstallmentCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView subtitleText,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding header,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.header = header;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
