package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemWalletViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consCashOut;

  @NonNull
  public final ConstraintLayout consMove;

  @NonNull
  public final ConstraintLayout consTopUp;

  @NonNull
  public final AppCompatTextView tvPendingBalance;

  @NonNull
  public final AppCompatTextView tvPendingBalanceValue;

  private ItemWalletViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCashOut, @NonNull ConstraintLayout consMove,
      @NonNull ConstraintLayout consTopUp, @NonNull AppCompatTextView tvPendingBalance,
      @NonNull AppCompatTextView tvPendingBalanceValue) {
    this.rootView = rootView;
    this.consCashOut = consCashOut;
    this.consMove = consMove;
    this.consTopUp = consTopUp;
    this.tvPendingBalance = tvPendingBalance;
    this.tvPendingBalanceValue = tvPendingBalanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cons_cash_out;
      ConstraintLayout consCashOut = ViewBindings.findChildViewById(rootView, id);
      if (consCashOut == null) {
        break missingId;
      }

      id = R.id.cons_move;
      ConstraintLayout consMove = ViewBindings.findChildViewById(rootView, id);
      if (consMove == null) {
        break missingId;
      }

      id = R.id.cons_top_up;
      ConstraintLayout consTopUp = ViewBindings.findChildViewById(rootView, id);
      if (consTopUp == null) {
        break missingId;
      }

      id = R.id.tv_pending_balance;
      AppCompatTextView tvPendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBalance == null) {
        break missingId;
      }

      id = R.id.tv_pending_balance_value;
      AppCompatTextView tvPendingBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBalanceValue == null) {
        break missingId;
      }

      return new ItemWalletViewBinding((ConstraintLayout) rootView, consCashOut, consMove, consTopUp, tvPendingBalance, tvPendingBalanceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
