package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the labels layout: a header binding and seventeen LinearLayoutCompat labels, named
 * One to Seventeen.
 */
public final class DialogFragmentLabelsComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final LinearLayoutCompat labelOne;

  @NonNull
  public final LinearLayoutCompat labelTwo;

  @NonNull
  public final LinearLayoutCompat labelThree;

  @NonNull
  public final LinearLayoutCompat labelFour;

  @NonNull
  public final LinearLayoutCompat labelFive;

  @NonNull
  public final LinearLayoutCompat labelSix;

  @NonNull
  public final LinearLayoutCompat labelSeven;

  @NonNull
  public final LinearLayoutCompat labelEight;

  @NonNull
  public final LinearLayoutCompat labelNine;

  @NonNull
  public final LinearLayoutCompat labelTen;

  @NonNull
  public final LinearLayoutCompat labelEleven;

  @NonNull
  public final LinearLayoutCompat labelTwelve;

  @NonNull
  public final LinearLayoutCompat labelThirteen;

  @NonNull
  public final LinearLayoutCompat labelFourteen;

  @NonNull
  public final LinearLayoutCompat labelFifteen;

  @NonNull
  public final LinearLayoutCompat labelSixteen;

  @NonNull
  public final LinearLayoutCompat labelSeventeen;

  /**
   * header comes right after rootView, then the seventeen labels in numeric order. All labels
   * share one type, so a misplaced argument still compiles and silently binds the wrong label.
   */
  public DialogFragmentLabelsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull LinearLayoutCompat labelOne, @NonNull LinearLayoutCompat labelTwo,
      @NonNull LinearLayoutCompat labelThree, @NonNull LinearLayoutCompat labelFour,
      @NonNull LinearLayoutCompat labelFive, @NonNull LinearLayoutCompat labelSix,
      @NonNull LinearLayoutCompat labelSeven, @NonNull LinearLayoutCompat labelEight,
      @NonNull LinearLayoutCompat labelNine, @NonNull LinearLayoutCompat labelTen,
      @NonNull LinearLayoutCompat labelEleven, @NonNull LinearLayoutCompat labelTwelve,
      @NonNull LinearLayoutCompat labelThirteen, @NonNull LinearLayoutCompat labelFourteen,
      @NonNull LinearLayoutCompat labelFifteen, @NonNull LinearLayoutCompat labelSixteen,
      @NonNull LinearLayoutCompat labelSeventeen) {
    this.rootView = rootView;
    this.header = header;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
  }

  /**
   * Returns the ConstraintLayout root, not the header or any label.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
