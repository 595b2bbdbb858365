package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Generated Databinding-class for layout: activity_chat_home.xml
 */
public final class ActivityChatHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This header binding is a different type from the back-button header used on other screens, so
   * code written against that type does not apply here.
   */
  @NonNull
  public final HeaderLayoutWithWhiteButtonBlue006BackgroundBinding headerBinding;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Three ConstraintLayout parameters follow headerBinding in a row. Swapping firstLayout,
   * secondLayout or thirdLayout still compiles but binds the wrong view.
   */
  public ActivityChatHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull HeaderLayoutWithWhiteButtonBlue006BackgroundBinding headerBinding,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
