/*
 * Binds the pocket allocation screen of a ConstraintLayout layout. inflate builds the tree
 * detached and passes it to bind. bind resolves sixteen required children in a fixed order; for
 * the one included layout, kyc_layout, it runs LayoutPocketKycBinding.bind straight after finding
 * it, so kycLayout holds a nested binding rather than a view. The finished object gives typed
 * access to the buy buttons, the weighting radio group, the allocation list, the plain text labels
 * and the animated TickerView amounts. The first lookup that finds nothing stops the process with
 * a NullPointerException naming that ID.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.robinhood.ticker.TickerView;

public final class ActivityNewCreatePocketAllocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton btnOneTimeBuy;

    @NonNull
    public final AppCompatButton btnRecurringBuy;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Holds the binding of the included layout, not a view. Its inner views are reached through
     * LayoutPocketKycBinding's own fields, filled in during this class's bind.
     */
    @NonNull
    public final LayoutPocketKycBinding kycLayout;

    @NonNull
    public final MaterialRadioButton rbMarketCap;

    @NonNull
    public final RadioGroup rgWeight;

    @NonNull
    public final RecyclerView rvListItems;

    @NonNull
    public final AppCompatTextView tvAllocationPercent;

    @NonNull
    public final AppCompatTextView tvLast1yReturn;

    /**
     * TickerView is the animated text view from the ticker library. This field,
     * tvLast1yReturnAmount, tickerPrice and tvMinPurchaseAmount are four separate tickers, each
     * found under its own ID.
     */
    @NonNull
    public final TickerView tickerAmount;

    @NonNull
    public final TickerView tvLast1yReturnAmount;

    @NonNull
    public final TickerView tickerPrice;

    @NonNull
    public final AppCompatTextView tvSetWeighting;

    /**
     * Kept as a plain View and separate from kycLayout. It is found under its own ID, layout_kyc,
     * rather than kyc_layout, and no nested binding is built for it.
     */
    @NonNull
    public final View layoutKyc;

    @NonNull
    public final AppCompatTextView tvMinPurchase;

    @NonNull
    public final TickerView tvMinPurchaseAmount;

    /**
     * Several parameters share a type: two AppCompatButtons, four AppCompatTextViews and four
     * TickerViews. Swapping two of the same type still compiles but assigns each field the other's
     * view. bind passes the arguments in exactly this order.
     */
    public ActivityNewCreatePocketAllocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnOneTimeBuy, @NonNull AppCompatButton btnRecurringBuy,
            @NonNull AppCompatImageView ivBack, @NonNull LayoutPocketKycBinding kycLayout,
            @NonNull MaterialRadioButton rbMarketCap, @NonNull RadioGroup rgWeight,
            @NonNull RecyclerView rvListItems, @NonNull AppCompatTextView tvAllocationPercent,
            @NonNull AppCompatTextView tvLast1yReturn, @NonNull TickerView tickerAmount,
            @NonNull TickerView tvLast1yReturnAmount, @NonNull TickerView tickerPrice,
            @NonNull AppCompatTextView tvSetWeighting,
            @NonNull View layoutKyc,
            @NonNull AppCompatTextView tvMinPurchase,
            @NonNull TickerView tvMinPurchaseAmount) {
        this.rootLayout = rootView;
        this.btnOneTimeBuy = btnOneTimeBuy;
        this.btnRecurringBuy = btnRecurringBuy;
        this.ivBack = ivBack;
        this.kycLayout = kycLayout;
        this.rbMarketCap = rbMarketCap;
        this.rgWeight = rgWeight;
        this.rvListItems = rvListItems;
        this.tvAllocationPercent = tvAllocationPercent;
        this.tvLast1yReturn = tvLast1yReturn;
        this.tickerAmount = tickerAmount;
        this.tvLast1yReturnAmount = tvLast1yReturnAmount;
        this.tickerPrice = tickerPrice;
        this.tvSetWeighting = tvSetWeighting;
        this.layoutKyc = layoutKyc;
        this.tvMinPurchase = tvMinPurchase;
        this.tvMinPurchaseAmount = tvMinPurchaseAmount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityNewCreatePocketAllocationBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and not attached, so the caller must place
        // getRoot() on screen. bind then resolves every child from this detached tree.
        View root = inflater.inflate(R.layout.activity_new_create_pocket_allocation, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityNewCreatePocketAllocationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break from this block reports the first ID
        // in the sequence that is absent. With btn_recurring_buy missing, for example, the message
        // names that ID even if later views are also missing.
        missingId: {
            id = R.id.btn_one_time_buy;
            AppCompatButton btnOneTimeBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnOneTimeBuy == null) {
                break missingId;
            }

            id = R.id.btn_recurring_buy;
            AppCompatButton btnRecurringBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnRecurringBuy == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.kyc_layout;
            // An included layout is fetched as a plain View, because only its own binding class
            // knows the children inside it.
            View kycLayout = ViewBindings.findChildViewById(rootView, id);
            if (kycLayout == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include is found, before the remaining lookups.
            // Any exception it throws ends this bind before rb_market_cap or any later ID is
            // checked.
            LayoutPocketKycBinding binding_kycLayout = LayoutPocketKycBinding.bind(kycLayout);

            id = R.id.rb_market_cap;
            MaterialRadioButton rbMarketCap = ViewBindings.findChildViewById(rootView, id);
            if (rbMarketCap == null) {
                break missingId;
            }

            id = R.id.rg_weight;
            RadioGroup rgWeight = ViewBindings.findChildViewById(rootView, id);
            if (rgWeight == null) {
                break missingId;
            }

            id = R.id.rv_list_items;
            RecyclerView rvListItems = ViewBindings.findChildViewById(rootView, id);
            if (rvListItems == null) {
                break missingId;
            }

            id = R.id.tv_allocation_percent;
            AppCompatTextView tvAllocationPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvAllocationPercent == null) {
                break missingId;
            }

            id = R.id.tv_last1y_return;
            AppCompatTextView tvLast1yReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvLast1yReturn == null) {
                break missingId;
            }

            id = R.id.ticker_amount;
            TickerView tickerAmount = ViewBindings.findChildViewById(rootView, id);
            if (tickerAmount == null) {
                break missingId;
            }

            id = R.id.tv_last1y_return_amount;
            TickerView tvLast1yReturnAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvLast1yReturnAmount == null) {
                break missingId;
            }

            id = R.id.ticker_price;
            TickerView tickerPrice = ViewBindings.findChildViewById(rootView, id);
            if (tickerPrice == null) {
                break missingId;
            }

            id = R.id.tv_set_weighting;
            AppCompatTextView tvSetWeighting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetWeighting == null) {
                break missingId;
            }

            id = R.id.layout_kyc;
            View layoutKyc = ViewBindings.findChildViewById(rootView, id);
            if (layoutKyc == null) {
                break missingId;
            }

            id = R.id.tv_min_purchase;
            AppCompatTextView tvMinPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvMinPurchase == null) {
                break missingId;
            }

            id = R.id.tv_min_purchase_amount;
            TickerView tvMinPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMinPurchaseAmount == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout at the top of the layout. The arguments
            // follow the constructor's order, with the nested binding in place of the raw include
            // view.
            return new ActivityNewCreatePocketAllocationBinding((ConstraintLayout) rootView, btnOneTimeBuy, btnRecurringBuy, ivBack, binding_kycLayout, rbMarketCap, rgWeight, rvListItems, tvAllocationPercent, tvLast1yReturn, tickerAmount, tvLast1yReturnAmount, tickerPrice, tvSetWeighting, layoutKyc, tvMinPurchase, tvMinPurchaseAmount);
        }
        // The name comes from the resources of the view being bound. If the ID itself has no
        // resource entry, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
