/*
 * Binds the item_money_market_top_holding layout. Only two child views and the root are kept in
 * fields, but inflate requires four ids to be present. The two-argument inflate does the lookups
 * inline and never attaches; the one-argument overload passes a null parent. A missing id stops
 * the lookups and throws with its resource name.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemMoneyMarketTopHoldingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from id item_top_holding_tv.
     */
    @NonNull
    public final AppCompatTextView holdingTv;

    /**
     * Filled from the id named view, not from item_top_holding_view.
     */
    @NonNull
    public final View holdingView;

    public ItemMoneyMarketTopHoldingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView holdingTv, @NonNull View holdingView) {
        this.rootView = rootView;
        this.holdingTv = holdingTv;
        this.holdingView = holdingView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoneyMarketTopHoldingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Never attached here; a non-null parent only lends layout params to the root.
        View rootView = inflater.inflate(R.layout.item_money_market_top_holding, parent, false);
        int id;
        missingId: {
            // This id and item_top_holding_view below must exist in the layout, or binding throws,
            // even though neither is passed to the constructor.
            id = R.id.item_top_holding_percentage_value;
            AppCompatTextView itemTopHoldingPercentageValue = ViewBindings.findChildViewById(rootView, id);
            if (itemTopHoldingPercentageValue == null) {
                break missingId;
            }

            id = R.id.item_top_holding_tv;
            AppCompatTextView holdingTv = ViewBindings.findChildViewById(rootView, id);
            if (holdingTv == null) {
                break missingId;
            }

            id = R.id.item_top_holding_view;
            View itemTopHoldingView = ViewBindings.findChildViewById(rootView, id);
            if (itemTopHoldingView == null) {
                break missingId;
            }

            // The view found under id view becomes the holdingView field.
            id = R.id.view;
            View holdingView = ViewBindings.findChildViewById(rootView, id);
            if (holdingView == null) {
                break missingId;
            }

            // Only holdingTv and holdingView are handed on, in constructor order after the root.
            return new ItemMoneyMarketTopHoldingBinding((ConstraintLayout) rootView, holdingTv,
                    holdingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root's layout params from the XML are not resolved against any
     * container.
     */
    @NonNull
    public static ItemMoneyMarketTopHoldingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
}
