/*
 * Gives typed access to the fragment_demo_global_stock_buy_sell layout: its containers, unit
 * input, continue button and labels, plus two nested bindings for sub-layouts. bind resolves ids
 * in a fixed order. For the header and the leverage selector, it finds the sub-layout's root view
 * and wraps it at once with that layout's own binding class, so those fields hold bindings rather
 * than raw views. If any id is absent, bind throws with that id's name. Otherwise inflate or bind
 * returns a fully filled instance whose getRoot is the layout root.
 */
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
 * Holds the views of R.layout.fragment_demo_global_stock_buy_sell.
 */
public final class FragmentDemoGlobalStockBuySellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etUnitValue;

  /**
   * Holds a binding object, not a view. The header's own views are reached through this nested
   * object's fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerLayout;

  /**
   * Also a nested binding, built from the view with id leverage_selector.
   */
  @NonNull
  public final LayoutLeverageSelectionNewBinding leverageSelector;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final ConstraintLayout simulationLayout;

  @NonNull
  public final AppCompatTextView tvBalanceOne;

  @NonNull
  public final AppCompatTextView tvBuyStockText;

  @NonNull
  public final AppCompatTextView tvEstMarketPriceValue;

  @NonNull
  public final AppCompatTextView tvEstTotalText;

  @NonNull
  public final AppCompatTextView tvEstimatedValue;

  @NonNull
  public final AppCompatTextView tvSimulationText;

  private FragmentDemoGlobalStockBuySellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceLayout,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etUnitValue,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
      @NonNull LayoutLeverageSelectionNewBinding leverageSelector,
      @NonNull AppCompatTextView priceText,
      @NonNull ConstraintLayout simulationLayout,
      @NonNull AppCompatTextView tvBalanceOne,
      @NonNull AppCompatTextView tvBuyStockText,
      @NonNull AppCompatTextView tvEstMarketPriceValue,
      @NonNull AppCompatTextView tvEstTotalText,
      @NonNull AppCompatTextView tvEstimatedValue,
      @NonNull AppCompatTextView tvSimulationText) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.btnContinue = btnContinue;
    this.etUnitValue = etUnitValue;
    this.headerLayout = headerLayout;
    this.leverageSelector = leverageSelector;
    this.priceText = priceText;
    this.simulationLayout = simulationLayout;
    this.tvBalanceOne = tvBalanceOne;
    this.tvBuyStockText = tvBuyStockText;
    this.tvEstMarketPriceValue = tvEstMarketPriceValue;
    this.tvEstTotalText = tvEstTotalText;
    this.tvEstimatedValue = tvEstimatedValue;
    this.tvSimulationText = tvSimulationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that bind receives the layout root rather than parent. If
   * attachToParent is true, the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static FragmentDemoGlobalStockBuySellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_demo_global_stock_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with all 13 ids beneath it, two of them being the roots of
   * nested layouts. The first id that cannot be found stops the search.
   */
  @NonNull
  public static FragmentDemoGlobalStockBuySellBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block can name the one that was absent.
    int id;
    missingId: {
      id = R.id.balance_layout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_unit_value;
      AppCompatEditText etUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (etUnitValue == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The header is first found as a plain View. Only its presence is checked here, before it is
      // handed to the nested binding.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind is called at once, partway through this method's lookup order. Its result,
      // not the raw header view, is what the constructor receives.
      HeaderLayoutBackButtonTextStartBinding binding_headerLayout = HeaderLayoutBackButtonTextStartBinding.bind(headerLayout);

      id = R.id.leverage_selector;
      View leverageSelector = ViewBindings.findChildViewById(rootView, id);
      if (leverageSelector == null) {
        break missingId;
      }
      // Uses the same two-step pattern as the header: find the view by id, then wrap it with
      // LayoutLeverageSelectionNewBinding.bind before checking price_text.
      LayoutLeverageSelectionNewBinding binding_leverageSelector = LayoutLeverageSelectionNewBinding.bind(leverageSelector);

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.simulation_layout;
      ConstraintLayout simulationLayout = ViewBindings.findChildViewById(rootView, id);
      if (simulationLayout == null) {
        break missingId;
      }

      // Example: if all ids through simulation_layout resolve but tv_balance_one does not, id
      // stays at R.id.tv_balance_one. The message names it, and the four later lookups never run.
      id = R.id.tv_balance_one;
      AppCompatTextView tvBalanceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceOne == null) {
        break missingId;
      }

      id = R.id.tv_buy_stock_text;
      AppCompatTextView tvBuyStockText = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStockText == null) {
        break missingId;
      }

      id = R.id.tv_est_market_price_value;
      AppCompatTextView tvEstMarketPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstMarketPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_est_total_text;
      AppCompatTextView tvEstTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTotalText == null) {
        break missingId;
      }

      id = R.id.tv_estimated_value;
      AppCompatTextView tvEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedValue == null) {
        break missingId;
      }

      id = R.id.tv_simulation_text;
      AppCompatTextView tvSimulationText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationText == null) {
        break missingId;
      }
      // Reached only after all 13 lookups succeeded. It passes the two nested binding objects in
      // place of their views and casts the root to ConstraintLayout.
      return new FragmentDemoGlobalStockBuySellBinding((ConstraintLayout) rootView, balanceLayout, btnContinue, etUnitValue, binding_headerLayout, binding_leverageSelector, priceText, simulationLayout, tvBalanceOne, tvBuyStockText, tvEstMarketPriceValue, tvEstTotalText, tvEstimatedValue, tvSimulationText);
    }
    // Converts the failing id to its package:id/entry name. Resources.NotFoundException is thrown
    // instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial instance is ever returned: either every field, including both nested bindings, is
    // set, or this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
