package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Investor profile screen with four checkbox options, each inside its own layout.
 */
public final class FragmentSelectBrateRoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the questions section; its views are reached through it, not through fields
   * on this class.
   */
  @NonNull
  public final LayoutBrateRoQuestionsBinding questionsLayout;

  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ConstraintLayout firstOptionLayout;

  @NonNull
  public final AppCompatCheckBox firstOptionCheckBox;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ConstraintLayout secondOptionLayout;

  @NonNull
  public final AppCompatCheckBox secondOptionCheckBox;

  @NonNull
  public final ConstraintLayout thirdOptionLayout;

  @NonNull
  public final AppCompatCheckBox thirdOptionCheckBox;

  /**
   * The fourth pair is declared checkbox first, then layout, while the first three pairs are
   * layout first. Keep this order in mind when matching arguments.
   */
  @NonNull
  public final AppCompatCheckBox fourthOptionCheckBox;

  @NonNull
  public final ConstraintLayout fourthOptionLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Parameters come as alternating ConstraintLayout and AppCompatCheckBox of the same types, but
   * the fourth pair is reversed. Reordering arguments to look uniform would compile and rebind the
   * fourth option's layout and checkbox wrongly.
   */
  public FragmentSelectBrateRoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBrateRoQuestionsBinding questionsLayout,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView descriptionText, @NonNull ConstraintLayout firstOptionLayout,
      @NonNull AppCompatCheckBox firstOptionCheckBox, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull ConstraintLayout secondOptionLayout,
      @NonNull AppCompatCheckBox secondOptionCheckBox,
      @NonNull ConstraintLayout thirdOptionLayout, @NonNull AppCompatCheckBox thirdOptionCheckBox,
      @NonNull AppCompatCheckBox fourthOptionCheckBox,
      @NonNull ConstraintLayout fourthOptionLayout, @NonNull AppCompatTextView titleText,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.questionsLayout = questionsLayout;
    this.headerLayout = headerLayout;
    this.descriptionText = descriptionText;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionCheckBox = firstOptionCheckBox;
    this.loadingShimmer = loadingShimmer;
    this.secondOptionLayout = secondOptionLayout;
    this.secondOptionCheckBox = secondOptionCheckBox;
    this.thirdOptionLayout = thirdOptionLayout;
    this.thirdOptionCheckBox = thirdOptionCheckBox;
    this.fourthOptionCheckBox = fourthOptionCheckBox;
    this.fourthOptionLayout = fourthOptionLayout;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
