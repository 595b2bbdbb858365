package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTimelineStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTimeline;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * lineBottom comes first and rootView last. A ConstraintLayout also fits the View parameter, and
   * the three text views share a type, so only the last argument's declared type catches a
   * misordered call.
   */
  public ItemTimelineStatusBinding(@NonNull View lineBottom,
      @NonNull AppCompatImageView ivTimeline, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivTimeline = ivTimeline;
    this.lineBottom = lineBottom;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
