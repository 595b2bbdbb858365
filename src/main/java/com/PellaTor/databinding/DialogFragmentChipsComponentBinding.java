package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;

/**
 * Binding for the chips layout: five info containers, one header binding and two chip tab layouts,
 * all set once in the constructor.
 */
public final class DialogFragmentChipsComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat chipInfoOneContainer;

  @NonNull
  public final LinearLayoutCompat chipInfoTwoContainer;

  @NonNull
  public final LinearLayoutCompat chipInfoThreeContainer;

  @NonNull
  public final LinearLayoutCompat chipInfoFourContainer;

  @NonNull
  public final LinearLayoutCompat chipInfoFiveContainer;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final CustomChipTabLayout chipTabsOne;

  @NonNull
  public final CustomChipTabLayout chipTabsTwo;

  /**
   * The five containers share one type, as do the two tab layouts. Argument order alone decides
   * which field gets which view.
   */
  public DialogFragmentChipsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chipInfoOneContainer,
      @NonNull LinearLayoutCompat chipInfoTwoContainer,
      @NonNull LinearLayoutCompat chipInfoThreeContainer,
      @NonNull LinearLayoutCompat chipInfoFourContainer,
      @NonNull LinearLayoutCompat chipInfoFiveContainer,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull CustomChipTabLayout chipTabsOne, @NonNull CustomChipTabLayout chipTabsTwo) {
    this.rootView = rootView;
    this.chipInfoOneContainer = chipInfoOneContainer;
    this.chipInfoTwoContainer = chipInfoTwoContainer;
    this.chipInfoThreeContainer = chipInfoThreeContainer;
    this.chipInfoFourContainer = chipInfoFourContainer;
    this.chipInfoFiveContainer = chipInfoFiveContainer;
    this.header = header;
    this.chipTabsOne = chipTabsOne;
    this.chipTabsTwo = chipTabsTwo;
  }

  /**
   * Always returns the rootView given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
