package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the transaction history list: an icon, a progress bar, six texts and a plain View.
 */
public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final View viewCl1;

  /**
   * The six arguments after progressBar are all AppCompatTextView, in the order amount, status,
   * subTitle, time, title, detail. A swap compiles and writes text into the wrong view.
   */
  public ItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView detail,
      @NonNull View viewCl1) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBar = progressBar;
    this.amount = amount;
    this.status = status;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
    this.detail = detail;
    this.viewCl1 = viewCl1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
