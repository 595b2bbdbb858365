/*
 * Binds the pocket sell input layout to 15 final fields. inflate builds the tree without a parent
 * and hands it to bind. bind finds each child in the order of the constructor's parameters and
 * turns the header and available balance includes into their own bindings. It then either calls
 * the private constructor or throws a NullPointerException naming the first view it could not
 * find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.fragment_pocket_sell_input.
 */
public final class FragmentPocketSellInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etPocketAmount;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout pocketAmountShimmerLayout;

  /**
   * Typed as AppCompatTextView; the generic lookup in bind casts to that class, so the view under
   * search_edit_text must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView searchEditText;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvEstimatedValue;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  @NonNull
  public final AppCompatTextView tvSymbol;

  @NonNull
  public final AppCompatTextView tvExchangeRateHeading;

  /**
   * Holds the nested binding of the available_balance_idr include, so its inner views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutAvailableBalanceChipBinding availableBalanceIdr;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * The parameter list is not alphabetical: tvUnitPrice, tvSymbol and tvExchangeRateHeading follow
   * tvEstimatedValue, then come the balance chip binding and ivLogo; seven parameters are
   * AppCompatTextView, so swapping two of them compiles and mislabels fields.
   */
  private FragmentPocketSellInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etPocketAmount,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull LinearLayout llAmount,
      @NonNull ConstraintLayout mainLayout,
      @NonNull ShimmerFrameLayout pocketAmountShimmerLayout,
      @NonNull AppCompatTextView searchEditText,
      @NonNull AppCompatTextView tvBalanceValue,
      @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvEstimatedValue,
      @NonNull AppCompatTextView tvUnitPrice, @NonNull AppCompatTextView tvSymbol,
      @NonNull AppCompatTextView tvExchangeRateHeading,
      @NonNull LayoutAvailableBalanceChipBinding availableBalanceIdr, @NonNull AppCompatImageView ivLogo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPocketAmount = etPocketAmount;
    this.headerLayout = headerLayout;
    this.llAmount = llAmount;
    this.mainLayout = mainLayout;
    this.pocketAmountShimmerLayout = pocketAmountShimmerLayout;
    this.searchEditText = searchEditText;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCurrency = tvCurrency;
    this.tvEstimatedValue = tvEstimatedValue;
    this.tvUnitPrice = tvUnitPrice;
    this.tvSymbol = tvSymbol;
    this.tvExchangeRateHeading = tvExchangeRateHeading;
    this.availableBalanceIdr = availableBalanceIdr;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not turned into
   * LayoutParams; whatever adds the root to a container supplies them.
   */
  @NonNull
  public static FragmentPocketSellInputBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_pocket_sell_input, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentPocketSellInputBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw, with id holding the failing id; the
    // return inside is the one path that skips it.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById walks rootView's children in order, searching each subtree and returning
      // the first hit; rootView itself is never matched, and a non-ViewGroup root yields null at
      // every lookup, so in that case the first id, btn_continue, is the one reported.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_pocket_amount;
      AppCompatEditText etPocketAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPocketAmount == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The include is null-checked as a plain View before its binding is built, so its absence is
      // reported under header_layout rather than inside the nested bind.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pocket_amount_shimmer_layout;
      ShimmerFrameLayout pocketAmountShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pocketAmountShimmerLayout == null) {
        break missingId;
      }

      // The generic return is cast to AppCompatTextView at this assignment, so a view of an
      // unrelated class here raises ClassCastException instead of the missing-view exception.
      id = R.id.search_edit_text;
      AppCompatTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_estimated_value;
      AppCompatTextView tvEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rate_heading;
      AppCompatTextView tvExchangeRateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRateHeading == null) {
        break missingId;
      }

      id = R.id.available_balance_idr;
      // Handled in the same two steps as the header: find and check the view, then bind it with
      // LayoutAvailableBalanceChipBinding.
      View availableBalanceIdr = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceIdr == null) {
        break missingId;
      }
      LayoutAvailableBalanceChipBinding binding_availableBalanceIdr = LayoutAvailableBalanceChipBinding.bind(availableBalanceIdr);

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      // Runs only after all 15 lookups pass; the root's ConstraintLayout cast comes last and
      // throws ClassCastException for any other root class.
      return new FragmentPocketSellInputBinding((ConstraintLayout) rootView, btnContinue, etPocketAmount, binding_headerLayout, llAmount, mainLayout, pocketAmountShimmerLayout, searchEditText, tvBalanceValue, tvCurrency, tvEstimatedValue, tvUnitPrice,
          tvSymbol, tvExchangeRateHeading, binding_availableBalanceIdr, ivLogo);
    }
    // Example: with only iv_logo missing, the fourteen lookups before it pass, and the message
    // gives iv_logo's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
