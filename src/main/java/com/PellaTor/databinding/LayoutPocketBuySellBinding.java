package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Mixes direct buttons with two nested bindings. unregisteredStocks and kycSection are binding
 * objects, so their views are reached through those bindings' own fields or getRoot().
 */
public final class LayoutPocketBuySellBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatButton buyButton;

	@NonNull
	public final AppCompatButton sellButton;

	@NonNull
	public final AppCompatButton actionButton;

	@NonNull
	public final LayoutUnregisteredUserStocksBinding unregisteredStocks;

	@NonNull
	public final LayoutPocketKycBinding kycSection;

	/**
	 * Three AppCompatButton parameters come in a row, so a misordered call compiles and binds the
	 * wrong button.
	 */
	public LayoutPocketBuySellBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton buyButton,
			@NonNull AppCompatButton sellButton,
			@NonNull AppCompatButton actionButton,
			@NonNull LayoutUnregisteredUserStocksBinding unregisteredStocks,
			@NonNull LayoutPocketKycBinding kycSection
	) {
		this.rootView = rootView;
		this.buyButton = buyButton;
		this.sellButton = sellButton;
		this.actionButton = actionButton;
		this.unregisteredStocks = unregisteredStocks;
		this.kycSection = kycSection;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
