package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

/**
 * Binding for the tabs layout: a header binding and five CustomTabLayout fields.
 */
public final class DialogFragmentTabsComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final CustomTabLayout tabLayoutOne;

  @NonNull
  public final CustomTabLayout tabLayoutTwo;

  @NonNull
  public final CustomTabLayout tabLayoutThree;

  @NonNull
  public final CustomTabLayout tabLayoutFour;

  @NonNull
  public final CustomTabLayout tabLayoutFive;

  /**
   * All five tab layouts share one type. Argument position alone maps them to tabLayoutOne through
   * tabLayoutFive.
   */
  public DialogFragmentTabsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull CustomTabLayout tabLayoutOne, @NonNull CustomTabLayout tabLayoutTwo,
      @NonNull CustomTabLayout tabLayoutThree, @NonNull CustomTabLayout tabLayoutFour,
      @NonNull CustomTabLayout tabLayoutFive) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayoutOne = tabLayoutOne;
    this.tabLayoutTwo = tabLayoutTwo;
    this.tabLayoutThree = tabLayoutThree;
    this.tabLayoutFour = tabLayoutFour;
    this.tabLayoutFive = tabLayoutFive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
