/*
 * Wraps the item_top_up_bank_without_va layout, giving typed access to a copy button, a bank
 * image, a RecyclerView and two text views under a ConstraintLayout root. inflate creates the view
 * tree without attaching it, optionally adds it to the parent, and then calls bind. bind searches
 * for each of five child ids in turn. It either builds the binding or throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemTopUpBankWithoutVaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatImageView ivBank;

  @NonNull
  public final RecyclerView rvTopUp;

  @NonNull
  public final AppCompatTextView tvVaValue;

  @NonNull
  public final AppCompatTextView tvVirtualAccount;

  /**
   * tvVaValue and tvVirtualAccount share a type, so swapping them still compiles and shows each text in the
   * other's view.
   */
  public ItemTopUpBankWithoutVaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCopy, @NonNull AppCompatImageView ivBank,
      @NonNull RecyclerView rvTopUp, @NonNull AppCompatTextView tvVaValue,
      @NonNull AppCompatTextView tvVirtualAccount) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivBank = ivBank;
    this.rvTopUp = rvTopUp;
    this.tvVaValue = tvVaValue;
    this.tvVirtualAccount = tvVirtualAccount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpBankWithoutVaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, not parent, and a given parent
    // still supplies layout params. With attachToParent true the parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_top_up_bank_without_va, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpBankWithoutVaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks out of this block the code after it
    // reports the id that failed. For example, a layout missing only tv_virtual_account passes
    // four checks and reports that one.
    missingId: {
      id = R.id.btn_copy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_bank;
      AppCompatImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.rv_top_up;
      RecyclerView rvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rvTopUp == null) {
        break missingId;
      }

      id = R.id.tv_va_value;
      AppCompatTextView tvVaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVaValue == null) {
        break missingId;
      }

      id = R.id.tv_virtual_account;
      AppCompatTextView tvVirtualAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAccount == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top element is not a ConstraintLayout fails here with
      // ClassCastException even when all five children are present.
      return new ItemTopUpBankWithoutVaBinding((ConstraintLayout) rootView, btnCopy, ivBank, rvTopUp, tvVaValue, tvVirtualAccount);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
