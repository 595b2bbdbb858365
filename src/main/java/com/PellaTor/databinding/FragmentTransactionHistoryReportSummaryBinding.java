package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the report summary screen: two MaterialAutoCompleteTextView fields, two TextInputLayouts,
 * a chip tab layout, an apply button and a nested header binding.
 */
public final class FragmentTransactionHistoryReportSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dpEDate;

  @NonNull
  public final MaterialAutoCompleteTextView dpSDate;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  @NonNull
  public final CustomChipTabLayout tabLayout;

  @NonNull
  public final TextInputLayout layoutEDate;

  @NonNull
  public final TextInputLayout layoutSDate;

  @NonNull
  public final View divider;

  /**
   * dpEDate and dpSDate are both MaterialAutoCompleteTextView, and layoutEDate and layoutSDate are
   * both TextInputLayout. In each pair the E entry comes first. Keep that order when calling,
   * because a swap compiles without error.
   */
  public FragmentTransactionHistoryReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView dpEDate,
      @NonNull MaterialAutoCompleteTextView dpSDate, @NonNull AppCompatButton btnApply,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header,
      @NonNull CustomChipTabLayout tabLayout, @NonNull TextInputLayout layoutEDate,
      @NonNull TextInputLayout layoutSDate, @NonNull View divider) {
    this.rootView = rootView;
    this.dpEDate = dpEDate;
    this.dpSDate = dpSDate;
    this.btnApply = btnApply;
    this.header = header;
    this.tabLayout = tabLayout;
    this.layoutEDate = layoutEDate;
    this.layoutSDate = layoutSDate;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
