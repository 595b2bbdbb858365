/*
 * Wraps the item_wallet_view layout, holding its root ConstraintLayout and fifteen child views.
 * The children include text and image views for the title, value and balances, and three nested
 * ConstraintLayouts. The one-argument inflate delegates to the three-argument inflate with no
 * parent; that inflate creates the tree and attaches it only on request; bind resolves each child
 * by id in declaration order and returns a filled instance or throws. Unlike the other bindings,
 * the constructor is public, so an instance can also be built directly from views obtained some
 * other way.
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
 * A wallet row of the crypto wallet tab (the spot account): title, value, balances and its receive,
 * move and send actions.
 */
public final class ItemWalletViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView walletIcon;

  @NonNull
  public final AppCompatTextView walletTitleText;

  @NonNull
  public final AppCompatTextView walletValueText;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatImageView ivBalance;

  @NonNull
  public final AppCompatTextView tvPendingBalance;

  @NonNull
  public final AppCompatTextView tvPendingBalanceValue;

  @NonNull
  public final AppCompatImageView ivPendingBalance;

  @NonNull
  public final ConstraintLayout consCashOut;

  @NonNull
  public final AppCompatImageView cashOutIcon;

  @NonNull
  public final AppCompatTextView receiveText;

  @NonNull
  public final ConstraintLayout consMove;

  @NonNull
  public final ConstraintLayout consTopUp;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final AppCompatTextView sendText;

  /**
   * Being public, this constructor lets callers skip bind and its id checks. Every argument should
   * still be a non-null view, as the annotations state, because the fields are final and never
   * refilled.
   */
  public ItemWalletViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView walletIcon, @NonNull AppCompatTextView walletTitleText, @NonNull AppCompatTextView walletValueText, @NonNull AppCompatTextView tvBalanceValue, @NonNull AppCompatImageView ivBalance, @NonNull AppCompatTextView tvPendingBalance, @NonNull AppCompatTextView tvPendingBalanceValue, @NonNull AppCompatImageView ivPendingBalance, @NonNull ConstraintLayout consCashOut, @NonNull AppCompatImageView cashOutIcon, @NonNull AppCompatTextView receiveText, @NonNull ConstraintLayout consMove, @NonNull ConstraintLayout consTopUp, @NonNull AppCompatImageView sendIcon, @NonNull AppCompatTextView sendText) {
    this.rootView = rootView;
    this.walletIcon = walletIcon;
    this.walletTitleText = walletTitleText;
    this.walletValueText = walletValueText;
    this.tvBalanceValue = tvBalanceValue;
    this.ivBalance = ivBalance;
    this.tvPendingBalance = tvPendingBalance;
    this.tvPendingBalanceValue = tvPendingBalanceValue;
    this.ivPendingBalance = ivPendingBalance;
    this.consCashOut = consCashOut;
    this.cashOutIcon = cashOutIcon;
    this.receiveText = receiveText;
    this.consMove = consMove;
    this.consTopUp = consTopUp;
    this.sendIcon = sendIcon;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are generated for the root, and false keeps the
    // three-argument form from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only guides layout params here, and attaching is done with addView. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding the failing id. For example,
    // if wallet_icon and wallet_title_text exist but wallet_value_text does not, the third check
    // breaks and the message names wallet_value_text.
    missingId: {
      id = R.id.wallet_icon;
      AppCompatImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.wallet_title_text;
      AppCompatTextView walletTitleText = ViewBindings.findChildViewById(rootView, id);
      if (walletTitleText == null) {
        break missingId;
      }

      id = R.id.wallet_value_text;
      AppCompatTextView walletValueText = ViewBindings.findChildViewById(rootView, id);
      if (walletValueText == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      AppCompatImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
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

      id = R.id.iv_pending_balance;
      AppCompatImageView ivPendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingBalance == null) {
        break missingId;
      }

      id = R.id.cons_cash_out;
      // The action containers are looked up as ConstraintLayout, so a view with one of these ids
      // of another class throws ClassCastException at the assignment.
      ConstraintLayout consCashOut = ViewBindings.findChildViewById(rootView, id);
      if (consCashOut == null) {
        break missingId;
      }

      id = R.id.cash_out_icon;
      AppCompatImageView cashOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashOutIcon == null) {
        break missingId;
      }

      id = R.id.receive_text;
      AppCompatTextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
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

      id = R.id.send_icon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.send_text;
      AppCompatTextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen children are found. The
      // arguments follow the constructor's parameter order.
      return new ItemWalletViewBinding((ConstraintLayout) rootView, walletIcon, walletTitleText, walletValueText, tvBalanceValue, ivBalance, tvPendingBalance, tvPendingBalanceValue, ivPendingBalance, consCashOut, cashOutIcon, receiveText, consMove, consTopUp, sendIcon, sendText);
    }
    // The failing id is turned into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
