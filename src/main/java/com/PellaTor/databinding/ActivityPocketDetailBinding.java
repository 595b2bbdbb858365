/*
 * Binds the pocket detail screen, whose root is a ConstraintLayout. Every field except the root
 * and ivBack is the binding of an included layout, so most of this class is a set of nested
 * bindings. bind finds each include as a plain View and immediately passes it to that layout's own
 * bind, in the order the fields are declared. inflate builds the tree detached and calls bind.
 * Screen code reaches individual widgets through the nested bindings' fields rather than directly
 * through this class.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityPocketDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutPocketAssetListBinding assetListLayout;

    @NonNull
    public final LayoutPocketDetailDescriptionBinding descriptionLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Holds an AddAssetWatchlistLayoutBinding for an included layout, not an image view. Its
     * widgets are reached through that binding's fields.
     */
    @NonNull
    public final AddAssetWatchlistLayoutBinding ivWatchlist;

    @NonNull
    public final LayoutPocketBuySellBinding buySellLayout;

    @NonNull
    public final LayoutRecurringInvestmentBinding recurringInvestmentLayout;

    @NonNull
    public final LayoutPocketDetailReturnsBinding returnsLayout;

    @NonNull
    public final LayoutFundUserPositionBinding userPositionLayout;

    /**
     * Typed like buySellLayout; both are LayoutPocketBuySellBinding instances built by separate
     * bind calls.
     */
    @NonNull
    public final LayoutPocketBuySellBinding layoutBuySell;

    /**
     * Two parameters are LayoutPocketBuySellBinding, so exchanging buySellLayout and layoutBuySell
     * compiles without error. Every other parameter has a distinct type except the root.
     */
    public ActivityPocketDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutPocketAssetListBinding assetListLayout,
            @NonNull LayoutPocketDetailDescriptionBinding descriptionLayout,
            @NonNull AppCompatImageView ivBack,
            @NonNull AddAssetWatchlistLayoutBinding ivWatchlist,
            @NonNull LayoutPocketBuySellBinding buySellLayout,
            @NonNull LayoutRecurringInvestmentBinding recurringInvestmentLayout,
            @NonNull LayoutPocketDetailReturnsBinding returnsLayout,
            @NonNull LayoutFundUserPositionBinding userPositionLayout,
            @NonNull LayoutPocketBuySellBinding layoutBuySell) {
        this.rootLayout = rootView;
        this.assetListLayout = assetListLayout;
        this.descriptionLayout = descriptionLayout;
        this.ivBack = ivBack;
        this.ivWatchlist = ivWatchlist;
        this.buySellLayout = buySellLayout;
        this.recurringInvestmentLayout = recurringInvestmentLayout;
        this.returnsLayout = returnsLayout;
        this.userPositionLayout = userPositionLayout;
        this.layoutBuySell = layoutBuySell;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPocketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned binding's root has no parent. The caller must attach it before anything is
        // shown.
        View root = inflater.inflate(R.layout.activity_pocket_detail, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityPocketDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break from this labelled block leaves id
        // naming the first include or view not found. The steps after it do not run.
        missingId: {
            id = R.id.asset_list_layout;
            View assetListLayout = ViewBindings.findChildViewById(rootView, id);
            if (assetListLayout == null) {
                break missingId;
            }
            // Runs the nested bind before the next lookup. If the asset list include is missing
            // its own required children, that failure stops this bind before description_layout is
            // checked.
            LayoutPocketAssetListBinding binding_assetListLayout = LayoutPocketAssetListBinding.bind(assetListLayout);

            id = R.id.description_layout;
            View descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }
            LayoutPocketDetailDescriptionBinding binding_descriptionLayout = LayoutPocketDetailDescriptionBinding.bind(descriptionLayout);

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_watchlist;
            View ivWatchlist = ViewBindings.findChildViewById(rootView, id);
            if (ivWatchlist == null) {
                break missingId;
            }
            // The watchlist include is converted into its binding as soon as it is found, like the
            // other includes in this method.
            AddAssetWatchlistLayoutBinding binding_ivWatchlist = AddAssetWatchlistLayoutBinding.bind(ivWatchlist);

            id = R.id.buy_sell_layout;
            View buySellLayout = ViewBindings.findChildViewById(rootView, id);
            if (buySellLayout == null) {
                break missingId;
            }
            LayoutPocketBuySellBinding binding_buySellLayout = LayoutPocketBuySellBinding.bind(buySellLayout);

            id = R.id.recurring_investment_layout;
            View recurringInvestmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (recurringInvestmentLayout == null) {
                break missingId;
            }
            LayoutRecurringInvestmentBinding binding_recurringInvestmentLayout = LayoutRecurringInvestmentBinding.bind(recurringInvestmentLayout);

            id = R.id.returns_layout;
            View returnsLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnsLayout == null) {
                break missingId;
            }
            LayoutPocketDetailReturnsBinding binding_returnsLayout = LayoutPocketDetailReturnsBinding.bind(returnsLayout);

            id = R.id.user_position_layout;
            View userPositionLayout = ViewBindings.findChildViewById(rootView, id);
            if (userPositionLayout == null) {
                break missingId;
            }
            // User position data comes from a LayoutFundUserPositionBinding, a different nested
            // binding class from the pocket layouts above.
            LayoutFundUserPositionBinding binding_userPositionLayout = LayoutFundUserPositionBinding.bind(userPositionLayout);

            id = R.id.buy_sell_layout;
            View layoutBuySell = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuySell == null) {
                break missingId;
            }
            LayoutPocketBuySellBinding binding_layoutBuySell = LayoutPocketBuySellBinding.bind(layoutBuySell);
            // Passes the nested bindings in constructor order, with ivBack as the only raw child
            // view. The root must be a ConstraintLayout for the cast to succeed.
            return new ActivityPocketDetailBinding((ConstraintLayout) rootView, binding_assetListLayout, binding_descriptionLayout, ivBack, binding_ivWatchlist, binding_buySellLayout, binding_recurringInvestmentLayout, binding_returnsLayout, binding_userPositionLayout, binding_layoutBuySell);
        }
        // Reports the first ID whose lookup returned null. For example, a layout without
        // returns_layout gives "Missing required view with ID: <package>:id/returns_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
