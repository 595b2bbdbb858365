package com.PellaTor.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other dialog bindings here, the root is a ScrollView. getRoot hands it back as a
 * plain View.
 */
public final class DialogFragmentHeadersComponentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleStartBinding headerTitleSubtitleStart;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterNewBinding headerTitleSubtitleCenterNew;

  @NonNull
  public final HeaderLayoutWithDoneButtonBinding headerWithDoneButton;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerBackButtonTextStart;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBackButtonTextCenter;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTitleSubtitleCenter;

  /**
   * Second field of the same type as headerTitleSubtitleStart. The Two suffix is the only
   * difference between them.
   */
  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleStartBinding headerTitleSubtitleStartTwo;

  @NonNull
  public final HeaderLayoutLargeTextStartBinding headerLargeTextStart;

  /**
   * This field shares a type with headerTitleSubtitleCenter. headerBackButtonTextStart and
   * headerBackButtonTextStartTwo are another such pair.
   */
  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTitleSubtitleCenterTwo;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerBackButtonTextStartTwo;

  /**
   * Takes ten header bindings in a fixed order. Same-typed pairs must not be swapped, since the
   * compiler cannot catch it.
   */
  public DialogFragmentHeadersComponentBinding(@NonNull ScrollView rootView,
      @NonNull HeaderLayoutBackButtonTitleSubtitleStartBinding headerTitleSubtitleStart,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterNewBinding headerTitleSubtitleCenterNew,
      @NonNull HeaderLayoutWithDoneButtonBinding headerWithDoneButton,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerBackButtonTextStart,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBackButtonTextCenter,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTitleSubtitleCenter,
      @NonNull HeaderLayoutBackButtonTitleSubtitleStartBinding headerTitleSubtitleStartTwo,
      @NonNull HeaderLayoutLargeTextStartBinding headerLargeTextStart,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTitleSubtitleCenterTwo,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerBackButtonTextStartTwo) {
    this.rootView = rootView;
    this.headerTitleSubtitleStart = headerTitleSubtitleStart;
    this.headerTitleSubtitleCenterNew = headerTitleSubtitleCenterNew;
    this.headerWithDoneButton = headerWithDoneButton;
    this.headerBackButtonTextStart = headerBackButtonTextStart;
    this.headerBackButtonTextCenter = headerBackButtonTextCenter;
    this.headerTitleSubtitleCenter = headerTitleSubtitleCenter;
    this.headerTitleSubtitleStartTwo = headerTitleSubtitleStartTwo;
    this.headerLargeTextStart = headerLargeTextStart;
    this.headerTitleSubtitleCenterTwo = headerTitleSubtitleCenterTwo;
    this.headerBackButtonTextStartTwo = headerBackButtonTextStartTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
