/*
 * Holds typed references to the views of the item_user_bank_account layout, so callers can reach
 * them without their own lookups. The static inflate builds the view tree without adding it to a
 * parent. It checks that each required child ID is present and hands the found views to the
 * constructor. The first ID that is not found ends the search with a NullPointerException naming
 * it. getRoot returns the inflated root, which callers must place into a parent themselves.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemUserBankAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bankLogo;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView statusButton;

  @NonNull
  public final AppCompatImageView tickIcon;

  @NonNull
  public final AppCompatTextView holderName;

  @NonNull
  public final AppCompatTextView accountNumber;

  /**
   * Views are taken by position: four AppCompatImageView or ConstraintLayout slots and three
   * AppCompatTextView slots in a row. A swapped pair of the same type still compiles, so inflate's
   * call must keep this order.
   */
  public ItemUserBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bankLogo, @NonNull AppCompatImageView checkbox,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView statusButton,
      @NonNull AppCompatImageView tickIcon, @NonNull AppCompatTextView holderName,
      @NonNull AppCompatTextView accountNumber) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.checkbox = checkbox;
    this.container = container;
    this.statusButton = statusButton;
    this.tickIcon = tickIcon;
    this.holderName = holderName;
    this.accountNumber = accountNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding the root to it. With a null parent, the root's layout_ attributes
    // produce no LayoutParams.
    View rootView = inflater.inflate(R.layout.item_user_bank_account, parent, false);
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.bank_logo_iv;
      AppCompatImageView bankLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoIv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root itself is reused as container, so container and rootView refer to the same
      // object. The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.status_btn;
      AppCompatTextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.tick_iv;
      AppCompatImageView tickIv = ViewBindings.findChildViewById(rootView, id);
      if (tickIv == null) {
        break missingId;
      }

      id = R.id.user_bank_account_holder_name_tv;
      AppCompatTextView userBankAccountHolderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userBankAccountHolderNameTv == null) {
        break missingId;
      }

      id = R.id.user_bank_account_number_tv;
      AppCompatTextView userBankAccountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (userBankAccountNumberTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, from bank_logo_iv through
      // user_bank_account_number_tv.
      return new ItemUserBankAccountBinding((ConstraintLayout) rootView, bankLogoIv, checkbox,
          container, statusBtn, tickIv, userBankAccountHolderNameTv, userBankAccountNumberTv);
    }
    // id still holds the ID that failed, because each step assigns it before its lookup.
    // getResourceName turns that number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
