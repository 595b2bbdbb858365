package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one screen so callers reach them by field instead of looking each one up.
 * Every field is final and set once in the constructor, so the references never change while this
 * object lives.
 */
public final class ActivityDemoGlobalStockBuySellCompletedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView amountText;

  public ActivityDemoGlobalStockBuySellCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull TextView messageText, @NonNull AppCompatTextView amountText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
