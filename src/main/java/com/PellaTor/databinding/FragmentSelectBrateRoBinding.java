/*
 * Binds a screen of risk choices from fragment_select_brate_ro. inflate hands the new root to
 * bind, which checks sixteen ids in a fixed order, wraps the questions and header includes in
 * their own bindings, and builds one holder. Four rows (low, low-medium, medium and high risk)
 * each come as a ConstraintLayout plus an AppCompatCheckBox. All of them are looked up separately,
 * so nothing here links a checkbox to its row or lets only one be checked at a time. That rule has
 * to come from the code that uses the binding.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSelectBrateRoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutBrateRoQuestionsBinding questionsLayout;

  /**
   * Nested binding built from header_layout, which is the second lookup in bind.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView headingTv;

  /**
   * Declared next to headingTv but passed last to the constructor and looked up last in bind.
   * Field order and parameter order differ, so match arguments by name, not by position.
   */
  @NonNull
  public final AppCompatTextView nationalityDescTv;

  @NonNull
  public final ConstraintLayout highRiskLayout;

  @NonNull
  public final AppCompatCheckBox highRiskSelectorCb;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ConstraintLayout lowMediumRiskLayout;

  @NonNull
  public final AppCompatCheckBox lowMediumRiskSelectorCb;

  @NonNull
  public final ConstraintLayout lowRiskLayout;

  @NonNull
  public final AppCompatCheckBox lowRiskSelectorCb;

  /**
   * Its id is medium_risk_investo_selector_cb, and bind looks it up under exactly that name.
   */
  @NonNull
  public final AppCompatCheckBox mediumRiskInvestoSelectorCb;

  @NonNull
  public final ConstraintLayout mediumRiskLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatButton proceedBtn;

  /** The one questions block, the same binding as questionsLayout: the code calls it by both names. */
  @NonNull
  public final LayoutBrateRoQuestionsBinding clQuestion;

  /**
   * After proceedBtn the parameters end with clQuestion and nationalityDescTv, which differs from
   * the field list.
   */
  public FragmentSelectBrateRoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBrateRoQuestionsBinding questionsLayout,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView headingTv, @NonNull ConstraintLayout highRiskLayout,
      @NonNull AppCompatCheckBox highRiskSelectorCb, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull ConstraintLayout lowMediumRiskLayout,
      @NonNull AppCompatCheckBox lowMediumRiskSelectorCb,
      @NonNull ConstraintLayout lowRiskLayout, @NonNull AppCompatCheckBox lowRiskSelectorCb,
      @NonNull AppCompatCheckBox mediumRiskInvestoSelectorCb,
      @NonNull ConstraintLayout mediumRiskLayout, @NonNull AppCompatTextView titleText,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatButton proceedBtn,
      @NonNull LayoutBrateRoQuestionsBinding clQuestion, @NonNull AppCompatTextView nationalityDescTv) {
    this.rootView = rootView;
    this.questionsLayout = questionsLayout;
    this.headerLayout = headerLayout;
    this.headingTv = headingTv;
    this.highRiskLayout = highRiskLayout;
    this.highRiskSelectorCb = highRiskSelectorCb;
    this.loadingShimmer = loadingShimmer;
    this.lowMediumRiskLayout = lowMediumRiskLayout;
    this.lowMediumRiskSelectorCb = lowMediumRiskSelectorCb;
    this.lowRiskLayout = lowRiskLayout;
    this.lowRiskSelectorCb = lowRiskSelectorCb;
    this.mediumRiskInvestoSelectorCb = mediumRiskInvestoSelectorCb;
    this.mediumRiskLayout = mediumRiskLayout;
    this.titleText = titleText;
    this.nestedScrollView = nestedScrollView;
    this.proceedBtn = proceedBtn;
    this.clQuestion = clQuestion;
    this.nationalityDescTv = nationalityDescTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBrateRoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching, when asked for, happens at
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_brate_ro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBrateRoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break out of the labeled block reaches the exception
    // code with the id of the view that was not found.
    missingId: {
      id = R.id.questions_layout;
      View questionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsLayout == null) {
        break missingId;
      }
      // Created once here. The same object is passed again near the end of the argument list.
      LayoutBrateRoQuestionsBinding binding_questionsLayout = LayoutBrateRoQuestionsBinding.bind(questionsLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.heading_tv;
      AppCompatTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.high_risk_layout;
      ConstraintLayout highRiskLayout = ViewBindings.findChildViewById(rootView, id);
      if (highRiskLayout == null) {
        break missingId;
      }

      id = R.id.high_risk_selector_cb;
      AppCompatCheckBox highRiskSelectorCb = ViewBindings.findChildViewById(rootView, id);
      if (highRiskSelectorCb == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.low_medium_risk_layout;
      ConstraintLayout lowMediumRiskLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowMediumRiskLayout == null) {
        break missingId;
      }

      id = R.id.low_medium_risk_selector_cb;
      AppCompatCheckBox lowMediumRiskSelectorCb = ViewBindings.findChildViewById(rootView, id);
      if (lowMediumRiskSelectorCb == null) {
        break missingId;
      }

      id = R.id.low_risk_layout;
      ConstraintLayout lowRiskLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowRiskLayout == null) {
        break missingId;
      }

      id = R.id.low_risk_selector_cb;
      AppCompatCheckBox lowRiskSelectorCb = ViewBindings.findChildViewById(rootView, id);
      if (lowRiskSelectorCb == null) {
        break missingId;
      }

      // The medium-risk checkbox is looked up before its row, which is the reverse of the other
      // three pairs. This only changes which id is reported when several are missing.
      id = R.id.medium_risk_investo_selector_cb;
      AppCompatCheckBox mediumRiskInvestoSelectorCb = ViewBindings.findChildViewById(rootView, id);
      if (mediumRiskInvestoSelectorCb == null) {
        break missingId;
      }

      id = R.id.medium_risk_layout;
      ConstraintLayout mediumRiskLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediumRiskLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      // The last required view. Failing here means all fifteen earlier lookups succeeded.
      id = R.id.nationality_desc_tv;
      AppCompatTextView nationalityDescTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalityDescTv == null) {
        break missingId;
      }
      // binding_questionsLayout is the second argument and again the second-to-last, so it fills
      // both questionsLayout and clQuestion.
      return new FragmentSelectBrateRoBinding((ConstraintLayout) rootView, binding_questionsLayout, binding_headerLayout, headingTv, highRiskLayout, highRiskSelectorCb, loadingShimmer, lowMediumRiskLayout, lowMediumRiskSelectorCb, lowRiskLayout, lowRiskSelectorCb, mediumRiskInvestoSelectorCb, mediumRiskLayout, titleText, nestedScrollView, proceedBtn, binding_questionsLayout, nationalityDescTv);
    }
    // The resource name of the failing id becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
