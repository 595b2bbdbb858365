/*
 * Wraps an inflated position section. bind looks up 42 ids under the given root in a fixed order
 * and stops at the first absent one, throwing an exception that names it. Otherwise it passes 24
 * of those views, plus the root cast to ConstraintLayout, to the constructor. The other 18 lookups
 * are presence checks only: the layout must contain those views, but the binding exposes no field
 * for them. The binding shares no state beyond its final fields, and getRoot returns the root
 * given to bind.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutGssUserPositionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from cl_avg_price, the container. Its label tv_avg_buy_price is only checked for
     * presence.
     */
    @NonNull
    public final ConstraintLayout clAvgPrice;

    @NonNull
    public final ConstraintLayout clLeverageSelector;

    @NonNull
    public final ConstraintLayout clMarketValue;

    @NonNull
    public final ConstraintLayout clMyPositionContent;

    @NonNull
    public final ConstraintLayout clQuantity;

    @NonNull
    public final ConstraintLayout clTodayPnl;

    @NonNull
    public final ConstraintLayout clUnrealizedPl;

    /**
     * Bound from cl_user_position. The cl_spread container is required as well but gets no field.
     */
    @NonNull
    public final ConstraintLayout clUserPosition;

    @NonNull
    public final AppCompatImageView icUnitsDropDownChild;

    /**
     * Bound from iv_my_position_dropdown.
     */
    @NonNull
    public final AppCompatImageView myPositionDropdownIcon;

    /**
     * Bound from layout_my_position_section_title. tv_title_my_position, which bind also requires,
     * is not kept.
     */
    @NonNull
    public final ConstraintLayout myPositionSectionTitleLayout;

    @NonNull
    public final LinearLayout llCards;

    /**
     * Bound from shimmer_layout_asset_user_position. tv_user_position_shimmer is a separate
     * required view with no field.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayoutAssetUserPosition;

    /**
     * Holds tv_avg_buy_price_value, the value view, not tv_avg_buy_price.
     */
    @NonNull
    public final AppCompatTextView avgBuyPriceText;

    @NonNull
    public final AppCompatTextView leveragedItemText;

    /**
     * Holds tv_market_value.
     */
    @NonNull
    public final AppCompatTextView marketValueText;

    @NonNull
    public final AppCompatTextView nonLeveragedItemText;

    /**
     * Holds tv_quantity.
     */
    @NonNull
    public final AppCompatTextView quantityText;

    @NonNull
    public final AppCompatTextView tvTodaysPnlValue;

    @NonNull
    public final AppCompatTextView tvTotalValue;

    @NonNull
    public final AppCompatTextView tvTransactionHistory;

    /**
     * Holds tv_units_owned_value. tv_unit_available and tv_units_available_value are checked but
     * not kept.
     */
    @NonNull
    public final AppCompatTextView unitsOwnedText;

    @NonNull
    public final AppCompatTextView tvUnrealisedProfitValue;

  /**
   * Last constructor parameter, yet the first field the constructor assigns.
   */
  @NonNull
  public final AppCompatTextView tvViewRoiBreakdown;

    /**
     * Takes 25 positional arguments, most of them ConstraintLayout or AppCompatTextView. The call
     * in bind must list them in exactly this order, because a swap between two of the same type
     * compiles and binds the wrong view.
     */
    public LayoutGssUserPositionBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clAvgPrice,
            @NonNull ConstraintLayout clLeverageSelector,
            @NonNull ConstraintLayout clMarketValue,
            @NonNull ConstraintLayout clMyPositionContent,
            @NonNull ConstraintLayout clQuantity, @NonNull ConstraintLayout clTodayPnl,
            @NonNull ConstraintLayout clUnrealizedPl,
            @NonNull ConstraintLayout clUserPosition,
            @NonNull AppCompatImageView icUnitsDropDownChild,
            @NonNull AppCompatImageView myPositionDropdownIcon,
            @NonNull ConstraintLayout myPositionSectionTitleLayout,
            @NonNull LinearLayout llCards, @NonNull ShimmerFrameLayout shimmerLayoutAssetUserPosition,
            @NonNull AppCompatTextView avgBuyPriceText,
            @NonNull AppCompatTextView leveragedItemText,
            @NonNull AppCompatTextView marketValueText,
            @NonNull AppCompatTextView nonLeveragedItemText,
            @NonNull AppCompatTextView quantityText, @NonNull AppCompatTextView tvTodaysPnlValue,
            @NonNull AppCompatTextView tvTotalValue,
            @NonNull AppCompatTextView tvTransactionHistory,
            @NonNull AppCompatTextView unitsOwnedText,
            @NonNull AppCompatTextView tvUnrealisedProfitValue, @NonNull AppCompatTextView tvViewRoiBreakdown) {
        // Assignment order has no effect. Each final field must be assigned exactly once before
        // the constructor ends, so leaving any of the 25 out fails compilation.
        this.tvViewRoiBreakdown = tvViewRoiBreakdown;
        this.rootLayout = rootLayout;
        this.clAvgPrice = clAvgPrice;
        this.clLeverageSelector = clLeverageSelector;
        this.clMarketValue = clMarketValue;
        this.clMyPositionContent = clMyPositionContent;
        this.clQuantity = clQuantity;
        this.clTodayPnl = clTodayPnl;
        this.clUnrealizedPl = clUnrealizedPl;
        this.clUserPosition = clUserPosition;
        this.icUnitsDropDownChild = icUnitsDropDownChild;
        this.myPositionDropdownIcon = myPositionDropdownIcon;
        this.myPositionSectionTitleLayout = myPositionSectionTitleLayout;
        this.llCards = llCards;
        this.shimmerLayoutAssetUserPosition = shimmerLayoutAssetUserPosition;
        this.avgBuyPriceText = avgBuyPriceText;
        this.leveragedItemText = leveragedItemText;
        this.marketValueText = marketValueText;
        this.nonLeveragedItemText = nonLeveragedItemText;
        this.quantityText = quantityText;
        this.tvTodaysPnlValue = tvTodaysPnlValue;
        this.tvTotalValue = tvTotalValue;
        this.tvTransactionHistory = tvTransactionHistory;
        this.unitsOwnedText = unitsOwnedText;
        this.tvUnrealisedProfitValue = tvUnrealisedProfitValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup is cast at its assignment, so a view with the right id but another class throws
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static LayoutGssUserPositionBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break leaves id at the failed lookup and jumps past the return to the throw. With both
        // cl_quantity and tv_total_value missing, only cl_quantity is reported.
        missingId: {
            id = R.id.cl_avg_price;
            ConstraintLayout avgPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (avgPriceLayout == null) {
                break missingId;
            }

            id = R.id.cl_leverage_selector;
            ConstraintLayout leverageSelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (leverageSelectorLayout == null) {
                break missingId;
            }

            id = R.id.cl_market_value;
            ConstraintLayout marketValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketValueLayout == null) {
                break missingId;
            }

            id = R.id.cl_my_position_content;
            ConstraintLayout myPositionContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (myPositionContentLayout == null) {
                break missingId;
            }

            id = R.id.cl_quantity;
            ConstraintLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayout == null) {
                break missingId;
            }

            // Required though no field keeps it. Removing cl_spread from the layout makes every
            // bind throw.
            id = R.id.cl_spread;
            ConstraintLayout clSpread = ViewBindings.findChildViewById(rootView, id);
            if (clSpread == null) {
                break missingId;
            }

            id = R.id.cl_today_pnl;
            ConstraintLayout todayPnlLayout = ViewBindings.findChildViewById(rootView, id);
            if (todayPnlLayout == null) {
                break missingId;
            }

            id = R.id.cl_unrealized_pl;
            ConstraintLayout unrealizedPlLayout = ViewBindings.findChildViewById(rootView, id);
            if (unrealizedPlLayout == null) {
                break missingId;
            }

            id = R.id.cl_user_position;
            ConstraintLayout userPositionLayout = ViewBindings.findChildViewById(rootView, id);
            if (userPositionLayout == null) {
                break missingId;
            }

            // Stored as icUnitsDropDownChild. Field names here do not follow the id names, so look up
            // the id before editing the field.
            id = R.id.ic_units_drop_down_child;
            AppCompatImageView unitsDropDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (unitsDropDownIcon == null) {
                break missingId;
            }

            id = R.id.iv_my_position_dropdown;
            AppCompatImageView myPositionDropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (myPositionDropdownIcon == null) {
                break missingId;
            }

            // iv_reward, iv_reward_info and the four tv_reward views that follow only gate bind.
            // None of them reaches the constructor.
            id = R.id.iv_reward;
            AppCompatImageView ivReward = ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = R.id.iv_reward_info;
            AppCompatImageView ivRewardInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardInfo == null) {
                break missingId;
            }

            id = R.id.layout_my_position_section_title;
            ConstraintLayout myPositionSectionTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (myPositionSectionTitleLayout == null) {
                break missingId;
            }

            // Looked up as ConstraintLayout and then discarded, so a view of another class with
            // this id throws ClassCastException.
            id = R.id.ll_available_balance;
            ConstraintLayout llAvailableBalance = ViewBindings.findChildViewById(rootView, id);
            if (llAvailableBalance == null) {
                break missingId;
            }

            id = R.id.ll_cards;
            LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardsLayout == null) {
                break missingId;
            }

            // Typed as plain View, so any view class with this id passes. Only its presence
            // matters.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.shimmer_layout_asset_user_position;
            ShimmerFrameLayout assetShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (assetShimmerLayout == null) {
                break missingId;
            }

            // tv_available_balance and tv_available_balance_value are both required but not kept.
            id = R.id.tv_available_balance;
            AppCompatTextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableBalance == null) {
                break missingId;
            }

            id = R.id.tv_available_balance_value;
            AppCompatTextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableBalanceValue == null) {
                break missingId;
            }

            // The label is checked here. The field avgBuyPriceText takes the _value view looked up
            // next.
            id = R.id.tv_avg_buy_price;
            AppCompatTextView tvAvgBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgBuyPrice == null) {
                break missingId;
            }

            id = R.id.tv_avg_buy_price_value;
            AppCompatTextView avgBuyPriceText = ViewBindings.findChildViewById(rootView, id);
            if (avgBuyPriceText == null) {
                break missingId;
            }

            id = R.id.tv_leveraged_item;
            AppCompatTextView leveragedItemText = ViewBindings.findChildViewById(rootView, id);
            if (leveragedItemText == null) {
                break missingId;
            }

            id = R.id.tv_market_value;
            AppCompatTextView marketValueText = ViewBindings.findChildViewById(rootView, id);
            if (marketValueText == null) {
                break missingId;
            }

            id = R.id.tv_non_leveraged_item;
            AppCompatTextView nonLeveragedItemText = ViewBindings.findChildViewById(rootView, id);
            if (nonLeveragedItemText == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_reward_value;
            AppCompatTextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardValue == null) {
                break missingId;
            }

            id = R.id.tv_rewards;
            AppCompatTextView tvRewards = ViewBindings.findChildViewById(rootView, id);
            if (tvRewards == null) {
                break missingId;
            }

            id = R.id.tv_rewards_value;
            AppCompatTextView tvRewardsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardsValue == null) {
                break missingId;
            }

            // Required, not kept.
            id = R.id.tv_title_my_position;
            AppCompatTextView tvTitleMyPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMyPosition == null) {
                break missingId;
            }

            // Label check only; tvTodaysPnlValue is bound from tv_todays_pnl_value next.
            id = R.id.tv_todays_pnl;
            AppCompatTextView tvTodaysPnl = ViewBindings.findChildViewById(rootView, id);
            if (tvTodaysPnl == null) {
                break missingId;
            }

            id = R.id.tv_todays_pnl_value;
            AppCompatTextView todayPnlText = ViewBindings.findChildViewById(rootView, id);
            if (todayPnlText == null) {
                break missingId;
            }

            id = R.id.tv_total_value;
            AppCompatTextView totalValueText = ViewBindings.findChildViewById(rootView, id);
            if (totalValueText == null) {
                break missingId;
            }

            id = R.id.tv_transaction_history;
            AppCompatTextView transactionHistoryText = ViewBindings.findChildViewById(rootView, id);
            if (transactionHistoryText == null) {
                break missingId;
            }

            id = R.id.tv_unit_available;
            AppCompatTextView tvUnitAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitAvailable == null) {
                break missingId;
            }

            id = R.id.tv_units_available_value;
            AppCompatTextView tvUnitsAvailableValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitsAvailableValue == null) {
                break missingId;
            }

            id = R.id.tv_units_owned_value;
            AppCompatTextView unitsOwnedText = ViewBindings.findChildViewById(rootView, id);
            if (unitsOwnedText == null) {
                break missingId;
            }

            // Label check only; tvUnrealisedProfitValue takes the _value view below.
            id = R.id.tv_unrealised_profit;
            AppCompatTextView tvUnrealisedProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnrealisedProfit == null) {
                break missingId;
            }

            id = R.id.tv_unrealised_profit_value;
            AppCompatTextView unrealisedProfitText = ViewBindings.findChildViewById(rootView, id);
            if (unrealisedProfitText == null) {
                break missingId;
            }

            // Required, not kept. It is distinct from the shimmer layout stored as
            // shimmerLayoutAssetUserPosition.
            id = R.id.tv_user_position_shimmer;
            AppCompatTextView tvUserPositionShimmer = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPositionShimmer == null) {
                break missingId;
            }

      // Last lookup. A view added to the layout needs a lookup in this block and, if it should be
      // exposed, a matching parameter in both the constructor and the call below.
      id = R.id.tv_view_roi_breakdown;
      AppCompatTextView tvViewRoiBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRoiBreakdown == null) {
        break missingId;
      }

            // Arguments follow the constructor's order. todayPnlText lands in tvTodaysPnlValue and
            // unrealisedProfitText in tvUnrealisedProfitValue.
            return new LayoutGssUserPositionBinding((ConstraintLayout) rootView, avgPriceLayout,
                    leverageSelectorLayout, marketValueLayout, myPositionContentLayout,
                    quantityLayout, todayPnlLayout, unrealizedPlLayout, userPositionLayout,
                    unitsDropDownIcon, myPositionDropdownIcon, myPositionSectionTitleLayout,
                    cardsLayout, assetShimmerLayout, avgBuyPriceText, leveragedItemText,
                    marketValueText, nonLeveragedItemText, quantityText, todayPnlText,
                    totalValueText, transactionHistoryText, unitsOwnedText, unrealisedProfitText, tvViewRoiBreakdown);
        }
        // Reached only through a break. If cl_spread is the one missing view, the message names
        // cl_spread even though the binding has no field for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
