package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the recurring input form. The nested headerLayout binding gives access to the
 * header's own views; they are not exposed as fields here.
 */
public final class FragmentRecurringInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputLayout accountInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView btnContinue;

  @NonNull
  public final AppCompatEditText amountEditText;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final TextInputLayout endDateInputLayout;

  @NonNull
  public final MaterialRadioButton etInvestmentAmount;

  @NonNull
  public final MaterialRadioButton secondRadioButton;

  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView secondDropdown;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final AppCompatTextView startDateTv;

  @NonNull
  public final MaterialAutoCompleteTextView thirdDropdown;

  @NonNull
  public final AppCompatTextView tvInvestmentAmountHint;

  @NonNull
  public final MaterialAutoCompleteTextView fourthDropdown;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * Many parameters share a type: five TextInputLayout, four MaterialAutoCompleteTextView and
   * three ConstraintLayout. A swapped pair still compiles and silently binds fields to the wrong
   * views, so keep the argument order in step with the parameter list.
   */
  public FragmentRecurringInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton submitButton,
      @NonNull TextInputLayout accountInputLayout,
      @NonNull MaterialAutoCompleteTextView btnContinue,
      @NonNull AppCompatEditText amountEditText, @NonNull TextInputLayout amountInputLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull ConstraintLayout optionsLayout, @NonNull AppCompatImageView infoIcon,
      @NonNull TextInputLayout endDateInputLayout, @NonNull MaterialRadioButton etInvestmentAmount,
      @NonNull MaterialRadioButton secondRadioButton, @NonNull RadioGroup optionsRadioGroup,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull TextInputLayout secondInputLayout,
      @NonNull MaterialAutoCompleteTextView secondDropdown,
      @NonNull TextInputLayout thirdInputLayout, @NonNull AppCompatTextView startDateTv,
      @NonNull MaterialAutoCompleteTextView thirdDropdown, @NonNull AppCompatTextView tvInvestmentAmountHint,
      @NonNull MaterialAutoCompleteTextView fourthDropdown, @NonNull MaterialTextView titleText,
      @NonNull AppCompatTextView summaryText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.accountInputLayout = accountInputLayout;
    this.btnContinue = btnContinue;
    this.amountEditText = amountEditText;
    this.amountInputLayout = amountInputLayout;
    this.headerLayout = headerLayout;
    this.optionsLayout = optionsLayout;
    this.infoIcon = infoIcon;
    this.endDateInputLayout = endDateInputLayout;
    this.etInvestmentAmount = etInvestmentAmount;
    this.secondRadioButton = secondRadioButton;
    // The two radio buttons are stored on their own and also through their RadioGroup. Reading the
    // checked state from the group or from each button should give the same answer.
    this.optionsRadioGroup = optionsRadioGroup;
    this.scrollView = scrollView;
    // The shimmer and the scroll view are separate fields, so showing loading or content means
    // toggling each of them; neither is switched by the other.
    this.loadingShimmer = loadingShimmer;
    this.secondInputLayout = secondInputLayout;
    this.secondDropdown = secondDropdown;
    this.thirdInputLayout = thirdInputLayout;
    this.startDateTv = startDateTv;
    this.thirdDropdown = thirdDropdown;
    this.tvInvestmentAmountHint = tvInvestmentAmountHint;
    this.fourthDropdown = fourthDropdown;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecurringInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurringInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recurring_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurringInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.account_input_layout;
      TextInputLayout accountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInputLayout == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialAutoCompleteTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.amount_edit_text;
      AppCompatEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amount_input_layout;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.options_layout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.end_date_input_layout;
      TextInputLayout endDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateInputLayout == null) {
        break missingId;
      }

      id = R.id.et_investment_amount;
      MaterialRadioButton etInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.second_radio_button;
      MaterialRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.options_radio_group;
      RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.second_dropdown;
      MaterialAutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = R.id.third_input_layout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      AppCompatTextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.third_dropdown;
      MaterialAutoCompleteTextView thirdDropdown = ViewBindings.findChildViewById(rootView, id);
      if (thirdDropdown == null) {
        break missingId;
      }

      id = R.id.tv_investment_amount_hint;
      AppCompatTextView tvInvestmentAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmountHint == null) {
        break missingId;
      }

      id = R.id.fourth_dropdown;
      MaterialAutoCompleteTextView fourthDropdown = ViewBindings.findChildViewById(rootView, id);
      if (fourthDropdown == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }
      return new FragmentRecurringInputBinding((ConstraintLayout) rootView, contentLayout, submitButton, accountInputLayout, btnContinue, amountEditText, amountInputLayout, binding_headerLayout, optionsLayout, infoIcon, endDateInputLayout, etInvestmentAmount, secondRadioButton, optionsRadioGroup, scrollView, loadingShimmer, secondInputLayout, secondDropdown, thirdInputLayout, startDateTv, thirdDropdown, tvInvestmentAmountHint, fourthDropdown, titleText, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
