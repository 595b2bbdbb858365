/*
 * Binds the recurring asset list screen, whose root is a MotionLayout. It exposes the search field
 * and its clear icon, a search-history area, a KYC prompt, the asset list, a second list, two
 * shimmer placeholders, no-result labels and two tab bars. inflate creates the tree detached and
 * calls bind. bind resolves sixteen children in order and wraps the included header in its own
 * binding. An instance is built only when all are found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRecurringAssetListBinding implements ViewBinding {
    /**
     * The outer MotionLayout returned by getRoot(). It is a separate object from the motionLayout
     * field, which is a child found under its own ID.
     */
    @NonNull
    public final MotionLayout rootLayout;

    @NonNull
    public final ConstraintLayout clSearchHistory;

    @NonNull
    public final ConstraintLayout clVerifyKyc;

    @NonNull
    public final AppCompatEditText etSearch;

    /**
     * A ConstraintLayout Group, which sets visibility and elevation for the views it references
     * together. It is not a container and has no children of its own.
     */
    @NonNull
    public final Group groupMain;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

    @NonNull
    public final AppCompatImageView ivCross;

    /**
     * A MotionLayout nested inside the root. Transitions on the inner layout are driven through
     * this field, not through rootLayout.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RecyclerView rvAsset;

    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerSearchLayout;

    @NonNull
    public final CustomChipTabLayout chipTabs;

    @NonNull
    public final AppCompatTextView tvNoResult;

    @NonNull
    public final AppCompatTextView tvNoResultDesc;

    @NonNull
    public final AppCompatTextView tvRecentSearch;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Both the root and motionLayout are MotionLayouts, and the parameters include pairs of
     * RecyclerViews and ShimmerFrameLayouts plus three AppCompatTextViews. Swapping any of these
     * compiles but misassigns views, so keep the order bind uses.
     */
    public ActivityRecurringAssetListBinding(@NonNull MotionLayout rootView,
            @NonNull ConstraintLayout clSearchHistory, @NonNull ConstraintLayout clVerifyKyc,
            @NonNull AppCompatEditText etSearch, @NonNull Group groupMain,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
            @NonNull AppCompatImageView ivCross, @NonNull MotionLayout motionLayout,
            @NonNull RecyclerView rvAsset, @NonNull RecyclerView rvSearchHistory,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerSearchLayout,
            @NonNull CustomChipTabLayout chipTabs, @NonNull AppCompatTextView tvNoResult,
            @NonNull AppCompatTextView tvNoResultDesc, @NonNull AppCompatTextView tvRecentSearch,
            @NonNull TabLayout tabLayout) {
        this.rootLayout = rootView;
        this.clSearchHistory = clSearchHistory;
        this.clVerifyKyc = clVerifyKyc;
        this.etSearch = etSearch;
        this.groupMain = groupMain;
        this.headerLayout = headerLayout;
        this.ivCross = ivCross;
        this.motionLayout = motionLayout;
        this.rvAsset = rvAsset;
        this.rvSearchHistory = rvSearchHistory;
        this.shimmerLayout = shimmerLayout;
        this.shimmerSearchLayout = shimmerSearchLayout;
        this.chipTabs = chipTabs;
        this.tvNoResult = tvNoResult;
        this.tvNoResultDesc = tvNoResultDesc;
        this.tvRecentSearch = tvRecentSearch;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRecurringAssetListBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the caller must add getRoot() to the
        // screen.
        View root = inflater.inflate(R.layout.activity_recurring_asset_list, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityRecurringAssetListBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup. Leaving this block early therefore
        // keeps the first ID that could not be found.
        missingId: {
            id = R.id.cl_search_history;
            ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (clSearchHistory == null) {
                break missingId;
            }

            id = R.id.cl_verify_kyc;
            ConstraintLayout clVerifyKyc = ViewBindings.findChildViewById(rootView, id);
            if (clVerifyKyc == null) {
                break missingId;
            }

            id = R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.group_main;
            Group groupMain = ViewBindings.findChildViewById(rootView, id);
            if (groupMain == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The header's own bind runs immediately, so anything it throws ends this bind before
            // iv_cross and the later IDs are looked up.
            HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

            id = R.id.iv_cross;
            AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.motion_layout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.rv_asset;
            RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
            if (rvAsset == null) {
                break missingId;
            }

            id = R.id.recurring_list;
            RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHistory == null) {
                break missingId;
            }

            // shimmerLayout and shimmerSearchLayout are both ShimmerFrameLayouts under different
            // IDs. Which one a field receives depends only on the ID used in its lookup.
            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.recurring_shimmer;
            ShimmerFrameLayout shimmerSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSearchLayout == null) {
                break missingId;
            }

            id = R.id.chip_tabs;
            CustomChipTabLayout chipTabs = ViewBindings.findChildViewById(rootView, id);
            if (chipTabs == null) {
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

            id = R.id.date_text;
            AppCompatTextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentSearch == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // Casts the root to MotionLayout, which fails with ClassCastException for any other
            // root type. The inner motionLayout is passed as a separate argument.
            return new ActivityRecurringAssetListBinding((MotionLayout) rootView, clSearchHistory, clVerifyKyc, etSearch, groupMain, binding_headerLayout, ivCross, motionLayout, rvAsset, rvSearchHistory, shimmerLayout, shimmerSearchLayout, chipTabs, tvNoResult, tvNoResultDesc, tvRecentSearch, tabLayout);
        }
        // Turns the stored int ID into its resource name. A missing tab bar, for example, gives
        // "Missing required view with ID: <package>:id/tab_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
