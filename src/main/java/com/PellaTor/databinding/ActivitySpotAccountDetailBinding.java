/*
 * Binds the spot-account detail layout activity_spot_account_detail: balance controls, a search
 * box, a coin list, two banners, trading buttons and a shimmer placeholder. inflate creates the
 * tree with no parent and calls bind, which checks each id in order, throws a NullPointerException
 * naming the first one not found, and otherwise passes the views to the constructor. Besides
 * storing them, the constructor fills four extra fields as second names for views it already
 * holds. It also looks up clBalance itself with findViewById on the root, outside bind's checks.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * All fields are final and set in the constructor, several of them pointing at the same view
 * objects.
 */
public final class ActivitySpotAccountDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnReceive;

    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final CustomBannerLayout bannerLayout;

    /**
     * The same CustomBannerLayout type as bannerLayout, written with its fully qualified name;
     * bind fills it from cl_frozen_funds_banner.
     */
    @NonNull
    public final com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clFrozenFundsBanner;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

    @NonNull
    public final AppCompatImageView ivCross;

    @NonNull
    public final AppCompatImageView ivEye;

    @NonNull
    public final AppCompatImageView ivHideBalanceInfo;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final AppCompatImageView ivTotalDots;

    /**
     * lineOne and lineTwo are held as plain Views, so any view type under their ids is accepted.
     */
    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final LinearLayoutCompat llBalanceBreakdown;

    @NonNull
    public final ConstraintLayout clTradingButtons;

    @NonNull
    public final RecyclerView rvCoins;

    @NonNull
    public final AppCompatRadioButton rbHideBalance;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final AppCompatTextView tvNoResult;

    @NonNull
    public final AppCompatTextView tvNoResultDesc;

    @NonNull
    public final AppCompatTextView tvTotalValue;

    /** Under the names SpotAccountDetailObserver reads: the content, its shimmer, the coins list and the balance. */
    @NonNull
    public final ConstraintLayout clMain;

    /**
     * The same object as shimmerLayout, so starting, stopping or hiding it through either name
     * acts on one view.
     */
    @NonNull
    public final ShimmerFrameLayout spotAccountDetailShimmer;

    /**
     * The same RecyclerView as rvCoins, so an adapter or layout manager set through one is seen
     * through the other.
     */
    @NonNull
    public final RecyclerView rvAccounts;

    /**
     * The same text view as tvTotalValue, so text written through either field replaces the
     * other's.
     */
    @NonNull
    public final AppCompatTextView tvLabel3;

    /**
     * The only field not passed in: the constructor finds it by cl_balance with findViewById on
     * rootView, which returns null when the tree has no such id.
     */
    @NonNull
    public final ConstraintLayout clBalance;

    /**
     * The argument order differs from the field order; for example, clFrozenFundsBanner comes before
     * bannerLayout, and the three section layouts follow. Buttons, icons, dividers and labels
     * repeat types, so a swapped argument compiles and wires the wrong view.
     */
    public ActivitySpotAccountDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnReceive, @NonNull AppCompatButton btnSend,
            @NonNull com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clFrozenFundsBanner, @NonNull CustomBannerLayout bannerLayout,
            @NonNull ConstraintLayout clTradingButtons, @NonNull ConstraintLayout topLayout,
            @NonNull AppCompatEditText etSearch,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
            @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivEye,
            @NonNull AppCompatImageView ivHideBalanceInfo, @NonNull AppCompatImageView ivSearch,
            @NonNull AppCompatImageView ivTotalDots, @NonNull View lineOne,
            @NonNull View lineTwo, @NonNull LinearLayoutCompat llBalanceBreakdown,
            @NonNull AppCompatRadioButton rbHideBalance, @NonNull RecyclerView rvCoins,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvNoResult,
            @NonNull AppCompatTextView tvNoResultDesc, @NonNull AppCompatTextView tvTotalValue) {
        // Every argument is stored unchecked before the aliases below are set from the same
        // arguments.
        this.rootView = rootView;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.clFrozenFundsBanner = clFrozenFundsBanner;
        this.bannerLayout = bannerLayout;
        this.clTradingButtons = clTradingButtons;
        this.topLayout = topLayout;
        this.etSearch = etSearch;
        this.headerLayout = headerLayout;
        this.ivCross = ivCross;
        this.ivEye = ivEye;
        this.ivHideBalanceInfo = ivHideBalanceInfo;
        this.ivSearch = ivSearch;
        this.ivTotalDots = ivTotalDots;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.llBalanceBreakdown = llBalanceBreakdown;
        this.rbHideBalance = rbHideBalance;
        this.rvCoins = rvCoins;
        this.shimmerLayout = shimmerLayout;
        this.tvNoResult = tvNoResult;
        this.tvNoResultDesc = tvNoResultDesc;
        this.tvTotalValue = tvTotalValue;
        // clMain takes the topLayout argument, so it and topLayout refer to one ConstraintLayout.
        this.clMain = topLayout;
        this.spotAccountDetailShimmer = shimmerLayout;
        this.rvAccounts = rvCoins;
        this.tvLabel3 = tvTotalValue;
        // findViewById searches rootView and its descendants, and unlike the lookups in bind, an
        // absent cl_balance raises no error here.
        this.clBalance = rootView.findViewById(R.id.cl_balance);
    }

    /**
     * Returns the root ConstraintLayout typed as View, as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpotAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add getRoot() to the hierarchy itself.
        View root = inflater.inflate(R.layout.activity_spot_account_detail, null, false);
        // Delegates to bind, so inflate and bind share one lookup sequence and one failure path.
        return bind(root);
    }

    /**
     * Looks up each id under rootView, which must be the activity_spot_account_detail root or a
     * tree that holds the same ids.
     */
    @NonNull
    public static ActivitySpotAccountDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btn_receive is checked first, so when several ids are absent it is the one reported
            // if it is among them.
            id = R.id.btn_receive;
            AppCompatButton btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.btn_send;
            AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // banner_layout is checked before cl_frozen_funds_banner, although the constructor
            // takes them in the reverse order.
            id = R.id.banner_layout;
            CustomBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.cl_frozen_funds_banner;
            com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clFrozenFundsBanner = ViewBindings.findChildViewById(rootView, id);
            if (clFrozenFundsBanner == null) {
                break missingId;
            }

            id = R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The header is wrapped right after its null check, and any exception from the nested
            // bind propagates before later ids are checked.
            HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

            id = R.id.iv_cross;
            AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.iv_hide_balance_info;
            AppCompatImageView ivHideBalanceInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivHideBalanceInfo == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_total_dots;
            AppCompatImageView ivTotalDots = ViewBindings.findChildViewById(rootView, id);
            if (ivTotalDots == null) {
                break missingId;
            }

            id = R.id.line_one;
            View lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            id = R.id.line_two;
            View lineTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }

            id = R.id.ll_balance_breakdown;
            LinearLayoutCompat llBalanceBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (llBalanceBreakdown == null) {
                break missingId;
            }

            id = R.id.cl_trading_buttons;
            ConstraintLayout clTradingButtons = ViewBindings.findChildViewById(rootView, id);
            if (clTradingButtons == null) {
                break missingId;
            }

            id = R.id.rv_coins;
            RecyclerView rvCoins = ViewBindings.findChildViewById(rootView, id);
            if (rvCoins == null) {
                break missingId;
            }

            id = R.id.rb_hide_balance;
            AppCompatRadioButton rbHideBalance = ViewBindings.findChildViewById(rootView, id);
            if (rbHideBalance == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // top_layout is also stored as clMain by the constructor.
            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_result;
            AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            id = R.id.tv_no_result_desc;
            AppCompatTextView tvNoResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultDesc == null) {
                break missingId;
            }

            // tv_total_value is also stored as tvLabel3 by the constructor.
            id = R.id.tv_total_value;
            AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalValue == null) {
                break missingId;
            }
            // Views go in constructor order, which differs from lookup order; the root cast to
            // ConstraintLayout throws ClassCastException for any other root type.
            return new ActivitySpotAccountDetailBinding((ConstraintLayout) rootView, btnReceive, btnSend, clFrozenFundsBanner, bannerLayout, clTradingButtons, topLayout, etSearch, binding_headerLayout, ivCross, ivEye, ivHideBalanceInfo, ivSearch, ivTotalDots, lineOne, lineTwo, llBalanceBreakdown, rbHideBalance, rvCoins, shimmerLayout, tvNoResult, tvNoResultDesc, tvTotalValue);
        }
        // Reached only by a break, with id holding the first absent id; getResourceName expands it
        // to a package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The throw means callers never receive a binding with unchecked null fields from this
        // path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
