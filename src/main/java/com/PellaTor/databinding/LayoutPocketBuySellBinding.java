/*
 * Binds the pocket buy and sell bar. bind checks three buttons, then two included layouts, handing
 * each root view to its own binding class's bind before building the outer holder. Any failed step
 * ends the walk, and a missing outer ID throws with that ID's resource name.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Mixes direct buttons with two nested bindings. layoutJoinNowButton and layoutKyc are binding
 * objects, so their views are reached through those bindings' own fields or getRoot().
 */
public final class LayoutPocketBuySellBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * btnBuy, btnSell and btnInvest are plain AppCompatButtons; this class attaches no click
	 * handling.
	 */
	@NonNull
	public final AppCompatButton btnBuy;

	@NonNull
	public final AppCompatButton btnSell;

	@NonNull
	public final AppCompatButton btnInvest;

	@NonNull
	public final LayoutUnregisteredUserStocksBinding layoutJoinNowButton;

	@NonNull
	public final LayoutPocketKycBinding layoutKyc;

	public LayoutPocketBuySellBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton btnBuy,
			@NonNull AppCompatButton btnSell,
			@NonNull AppCompatButton btnInvest,
			@NonNull LayoutUnregisteredUserStocksBinding layoutJoinNowButton,
			@NonNull LayoutPocketKycBinding layoutKyc
	) {
		this.rootView = rootView;
		this.btnBuy = btnBuy;
		this.btnSell = btnSell;
		this.btnInvest = btnInvest;
		this.layoutJoinNowButton = layoutJoinNowButton;
		this.layoutKyc = layoutKyc;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static LayoutPocketBuySellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_buy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      AppCompatButton btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_invest;
      AppCompatButton btnInvest = ViewBindings.findChildViewById(rootView, id);
      if (btnInvest == null) {
        break missingId;
      }

      id = R.id.layout_join_now_button;
      // For an included layout the lookup finds the include's root view by the include ID, so it
      // is typed as View and only checked for presence before the nested bind.
      View layoutJoinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinNowButton == null) {
        break missingId;
      }
      // The nested bind runs at once, so the layout_kyc check below is reached only after this
      // inner binding is built; anything it throws leaves this method uncaught.
      LayoutUnregisteredUserStocksBinding layoutJoinNowButtonBinding = LayoutUnregisteredUserStocksBinding.bind(layoutJoinNowButton);

      id = R.id.layout_kyc;
      View layoutKyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutKyc == null) {
        break missingId;
      }
      LayoutPocketKycBinding layoutKycBinding = LayoutPocketKycBinding.bind(layoutKyc);

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new LayoutPocketBuySellBinding((ConstraintLayout) rootView, btnBuy, btnSell, btnInvest, layoutJoinNowButtonBinding, layoutKycBinding);
    }
    // Only outer IDs reach this point; the message names the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
