/*
 * Binds the activity_usd_margin layout to typed fields: two text inputs, two balance texts, two
 * buttons, and two included layouts that get their own binding objects. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id in a fixed order,
 * wraps the included layouts, and hands every piece to the constructor. Each field is final and
 * set once, so a binding stays tied to the one tree it was built from. If any required child is
 * absent, bind throws instead of returning a partial binding.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityUsdMarginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatEditText etAmountValue;

  @NonNull
  public final AppCompatEditText etUnitValue;

  /**
   * Not a view but the binding built from the view found under header_layout; reach the header's
   * children through that binding's own fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final LayoutGlobalStockUnitPriceBinding layoutUnitPrice;

  @NonNull
  public final AppCompatTextView tvBalanceOne;

  @NonNull
  public final AppCompatTextView tvBalanceTwo;

  @NonNull
  public final AppCompatButton btnContinue;

  public ActivityUsdMarginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton button, @NonNull AppCompatEditText etAmountValue,
      @NonNull AppCompatEditText etUnitValue,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull LayoutGlobalStockUnitPriceBinding layoutUnitPrice,
      @NonNull AppCompatTextView tvBalanceOne, @NonNull AppCompatTextView tvBalanceTwo,
      @NonNull AppCompatButton btnContinue) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.etAmountValue = etAmountValue;
    this.etUnitValue = etUnitValue;
    this.headerLayout = headerLayout;
    this.layoutUnitPrice = layoutUnitPrice;
    this.tvBalanceOne = tvBalanceOne;
    this.tvBalanceTwo = tvBalanceTwo;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUsdMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tree stays detached and the caller must put getRoot on
    // screen. With no parent, the root's layout_ attributes are not applied here.
    View root = inflater.inflate(R.layout.activity_usd_margin, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityUsdMarginBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the error names the first missing view in this
      // order. For example, if both tv_balance_one and btn_continue are absent, the message names
      // only tv_balance_one.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_amount_value;
      AppCompatEditText etAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = R.id.et_unit_value;
      AppCompatEditText etUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (etUnitValue == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a real view.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.layout_unit_price;
      View layoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice == null) {
        break missingId;
      }
      LayoutGlobalStockUnitPriceBinding binding_layoutUnitPrice = LayoutGlobalStockUnitPriceBinding.bind(layoutUnitPrice);

      id = R.id.tv_balance_one;
      AppCompatTextView tvBalanceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceOne == null) {
        break missingId;
      }

      id = R.id.tv_balance_two;
      AppCompatTextView tvBalanceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTwo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUsdMarginBinding((ConstraintLayout) rootView, button, etAmountValue, etUnitValue, binding_headerLayout, binding_layoutUnitPrice, tvBalanceOne, tvBalanceTwo, btnContinue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
