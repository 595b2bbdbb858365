/*
 * Inflates the cash-out options bottom sheet and checks that eleven child views exist, then keeps
 * only the root, the bank-account row, the e-wallet row and the divider. inflate() is the only
 * factory, and it does the lookups inline rather than through a separate bind(). The views are
 * looked up one at a time inside a labelled block. The first lookup that returns null jumps out of
 * the block, and the id of that view becomes the text of a NullPointerException. A caller
 * therefore either gets a binding whose four fields are all non-null, or an exception naming the
 * first absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class BottomDialogCashOutOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBankAccount;

  @NonNull
  public final ConstraintLayout consEwalletAccount;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views as given, with no checks of its own. Only inflate() guarantees that the four
   * views are non-null and come from the same inflated tree.
   */
  public BottomDialogCashOutOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBankAccount, @NonNull ConstraintLayout consEwalletAccount,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.consBankAccount = consBankAccount;
    this.consEwalletAccount = consEwalletAccount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogCashOutOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent. Without a parent, the inflater builds no layout
    // params from the root's layout_ attributes, and the caller attaches the returned root itself.
    View rootView = inflater.inflate(R.layout.bottom_dialog_cash_out_options, null, false);
    int id;
    // Each break leaves `id` holding the view that was not found. For example, if iv_icon is
    // absent, `id` stays R.id.iv_icon and control drops to the throw below.
    missingId: {
      // The two image views, the two text views, icon_line, the icon views and tv_cash_out are
      // only checked for presence. They are not stored, so removing one from the layout still
      // makes inflation fail.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.cons_bank_account;
      ConstraintLayout consBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (consBankAccount == null) {
        break missingId;
      }

      id = R.id.cons_ewallet_account;
      ConstraintLayout consEwalletAccount = ViewBindings.findChildViewById(rootView, id);
      if (consEwalletAccount == null) {
        break missingId;
      }

      id = R.id.icon_line;
      AppCompatImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.iv_ewallet_icon;
      AppCompatImageView ivEwalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEwalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cash_out;
      AppCompatTextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout. Any other root
      // type fails here with a ClassCastException, after every id lookup has already passed.
      return new BottomDialogCashOutOptionsBinding((ConstraintLayout) rootView, consBankAccount,
          consEwalletAccount, viewDivider);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message names the
    // absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
