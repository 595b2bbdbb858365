package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order differs from field order: tvTitle comes before topLine. bottomLine and topLine
   * share a type, as do description and tvTitle, so swapped arguments compile silently.
   */
  public ItemTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView tvTitle,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.description = description;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
