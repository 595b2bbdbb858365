package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Bank selection screen with two separate lists. Each RecyclerView needs its own adapter and
 * layout manager.
 */
public final class FragmentSelectBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * This nested header binding is of the progress-bar variety, not the back-button header used on
   * other screens.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final RecyclerView popularBankList;

  /**
   * bankList and popularBankList share a type, so swapping these arguments compiles and exchanges
   * the lists without any error.
   */
  public FragmentSelectBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton continueButton,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout listContainer, @NonNull RecyclerView bankList,
      @NonNull RecyclerView popularBankList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.listContainer = listContainer;
    this.bankList = bankList;
    this.popularBankList = popularBankList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
