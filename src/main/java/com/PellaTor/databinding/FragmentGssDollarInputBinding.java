/*
 * Carries, as final public fields, the views of the dollar amount input screen: the amount field,
 * a number keyboard, four suggestion text views, the buying power row, the nested leverage
 * selection binding and a continue button inside a bottom bar. Nothing is looked up here; whoever
 * builds it supplies every view, already found, to the constructor, and then reads them back
 * through the fields or getRoot.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;

/**
 * Holds the views of R.layout.fragment_gss_dollar_input, the US stock dollar amount input. The
 * fragment looks its views up itself and hands them to the constructor in this order.
 */
public final class FragmentGssDollarInputBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which returns it as a ConstraintLayout, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etAmountValue;

  @NonNull
  public final AppCompatImageView ivBuyingPowerInfo;

  @NonNull
  public final NumberKeyboardLayout keyboardLayout;

  /**
   * A whole binding rather than a view: the included leverage selection layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutLeverageSelectionBannerBinding leverageSelector;

  @NonNull
  public final ConstraintLayout llAmountChips;

  @NonNull
  public final AppCompatTextView tvBuyingPower;

  @NonNull
  public final AppCompatTextView tvSuggestionFour;

  @NonNull
  public final AppCompatTextView tvSuggestionOne;

  @NonNull
  public final AppCompatTextView tvSuggestionThree;

  @NonNull
  public final AppCompatTextView tvSuggestionTwo;

  @NonNull
  public final AppCompatTextView tvUsd;

  /** The view the input's snackbars show above: the bottom bar with the continue button. */
  @NonNull
  public final View snackbarAnchor;

  /**
   * Parameters follow field order, which puts the suggestion views as Four, One, Three, Two;
   * because all four share one type, passing them in numeric order still compiles but fills the
   * wrong fields.
   */
  public FragmentGssDollarInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etAmountValue, @NonNull AppCompatImageView ivBuyingPowerInfo,
      @NonNull NumberKeyboardLayout keyboardLayout,
      @NonNull LayoutLeverageSelectionBannerBinding leverageSelector,
      @NonNull ConstraintLayout llAmountChips, @NonNull AppCompatTextView tvBuyingPower,
      @NonNull AppCompatTextView tvSuggestionFour, @NonNull AppCompatTextView tvSuggestionOne,
      @NonNull AppCompatTextView tvSuggestionThree, @NonNull AppCompatTextView tvSuggestionTwo,
      @NonNull AppCompatTextView tvUsd) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnContinue = btnContinue;
    this.etAmountValue = etAmountValue;
    this.ivBuyingPowerInfo = ivBuyingPowerInfo;
    this.keyboardLayout = keyboardLayout;
    this.leverageSelector = leverageSelector;
    this.llAmountChips = llAmountChips;
    this.tvBuyingPower = tvBuyingPower;
    this.tvSuggestionFour = tvSuggestionFour;
    this.tvSuggestionOne = tvSuggestionOne;
    this.tvSuggestionThree = tvSuggestionThree;
    this.tvSuggestionTwo = tvSuggestionTwo;
    this.tvUsd = tvUsd;
    // The anchor is the very same object as bottomLayout, not a copy, so anything done through one
    // field, such as hiding the view, shows through the other.
    this.snackbarAnchor = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
