package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_gss_dollar_input.
 */
public final class FragmentGssDollarInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clFirstOption;

  @NonNull
  public final ConstraintLayout clSecondOption;

  @NonNull
  public final AppCompatEditText etAmountValue;

  @NonNull
  public final LayoutLeverageSelectionNewBinding leverageSelector;

  @NonNull
  public final AppCompatTextView tvFirstOptionDescription;

  @NonNull
  public final AppCompatTextView tvFirstOptionTitle;

  @NonNull
  public final AppCompatTextView tvSecondOptionDescription;

  @NonNull
  public final AppCompatTextView tvSecondOptionTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentGssDollarInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout clFirstOption,
      @NonNull ConstraintLayout clSecondOption,
      @NonNull AppCompatEditText etAmountValue,
      @NonNull LayoutLeverageSelectionNewBinding leverageSelector,
      @NonNull AppCompatTextView tvFirstOptionDescription,
      @NonNull AppCompatTextView tvFirstOptionTitle,
      @NonNull AppCompatTextView tvSecondOptionDescription,
      @NonNull AppCompatTextView tvSecondOptionTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clFirstOption = clFirstOption;
    this.clSecondOption = clSecondOption;
    this.etAmountValue = etAmountValue;
    this.leverageSelector = leverageSelector;
    this.tvFirstOptionDescription = tvFirstOptionDescription;
    this.tvFirstOptionTitle = tvFirstOptionTitle;
    this.tvSecondOptionDescription = tvSecondOptionDescription;
    this.tvSecondOptionTitle = tvSecondOptionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGssDollarInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGssDollarInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gss_dollar_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGssDollarInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_first_option;
      ConstraintLayout clFirstOption = ViewBindings.findChildViewById(rootView, id);
      if (clFirstOption == null) {
        break missingId;
      }

      id = R.id.cl_second_option;
      ConstraintLayout clSecondOption = ViewBindings.findChildViewById(rootView, id);
      if (clSecondOption == null) {
        break missingId;
      }

      id = R.id.et_amount_value;
      AppCompatEditText etAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = R.id.leverage_selector;
      View leverageSelector = ViewBindings.findChildViewById(rootView, id);
      if (leverageSelector == null) {
        break missingId;
      }
      LayoutLeverageSelectionNewBinding binding_leverageSelector = LayoutLeverageSelectionNewBinding.bind(leverageSelector);

      id = R.id.tv_first_option_description;
      AppCompatTextView tvFirstOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_first_option_title;
      AppCompatTextView tvFirstOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_option_description;
      AppCompatTextView tvSecondOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_second_option_title;
      AppCompatTextView tvSecondOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new FragmentGssDollarInputBinding((ConstraintLayout) rootView, btnContinue, clFirstOption, clSecondOption, etAmountValue, binding_leverageSelector, tvFirstOptionDescription, tvFirstOptionTitle, tvSecondOptionDescription, tvSecondOptionTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
