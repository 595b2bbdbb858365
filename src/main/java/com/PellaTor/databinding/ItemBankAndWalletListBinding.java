/*
 * Binds R.layout.item_bank_and_wallet_list. The two-argument inflate inflates the layout without
 * attaching it and looks up six ids in order: a status text view, a checkbox image, a logo image,
 * two text views and a divider. It then builds the binding around the root cast to
 * ConstraintLayout. The three-argument overload wraps it and can add the root to the parent. A
 * missing id raises a NullPointerException naming it.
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

/**
 * Fields are named apart from their ids: bankLogo holds iv_bank_logo, holderName holds
 * tv_user_bank_account_holder_name, and accountNumber holds tv_user_bank_account_number.
 */
public final class ItemBankAndWalletListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnStatus;

  @NonNull
  public final AppCompatImageView bankLogo;

  @NonNull
  public final AppCompatTextView holderName;

  @NonNull
  public final AppCompatTextView accountNumber;

  @NonNull
  public final View viewDivider;

  /**
   * Parameter order differs from field order: viewDivider comes first and rootView last. The three
   * text views btnStatus, holderName and accountNumber are adjacent, so a swap among them compiles
   * unnoticed.
   */
  public ItemBankAndWalletListBinding(@NonNull View viewDivider,
      @NonNull AppCompatImageView bankLogo, @NonNull AppCompatTextView btnStatus,
      @NonNull AppCompatTextView holderName,
      @NonNull AppCompatTextView accountNumber, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.bankLogo = bankLogo;
    this.holderName = holderName;
    this.accountNumber = accountNumber;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankAndWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used only for layout params; nothing is attached here.
    View rootView = inflater.inflate(R.layout.item_bank_and_wallet_list, parent, false);
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break skips the return and reaches the throw with id still naming the failed lookup; later
    // ids are not checked.
    missingId: {
      id = R.id.btn_status;
      AppCompatTextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      // Required to be present, but not kept.
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo;
      AppCompatImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.tv_user_bank_account_holder_name;
      AppCompatTextView tvUserBankAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBankAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tv_user_bank_account_number;
      AppCompatTextView tvUserBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBankAndWalletListBinding(viewDivider, ivBankLogo, btnStatus,
          tvUserBankAccountHolderName, tvUserBankAccountNumber, (ConstraintLayout) rootView);
    }
    // For example, a layout without view_divider fails with "Missing required view with ID:
    // <package>:id/view_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBankAndWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // All lookups succeed before addView runs; attachToParent true requires a non-null parent.
    ItemBankAndWalletListBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
