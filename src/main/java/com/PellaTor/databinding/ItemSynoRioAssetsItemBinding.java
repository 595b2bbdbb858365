/*
 * Binds the item_master_home_assets_item layout to twelve child views and the ConstraintLayout
 * root. The two-argument inflate does all lookups itself; the three-argument one calls it and
 * attaches only after they succeed. Fourteen ids are looked up in a fixed order, and two of them,
 * price_cl and view3, are required but not passed to the constructor. The first missing id ends
 * the lookups with a NullPointerException naming it.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemSynoRioAssetsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView assetDisplay;

    @NonNull
    public final AppCompatImageView assetIv;

    @NonNull
    public final AppCompatTextView assetPercentageTv;

    @NonNull
    public final AppCompatTextView assetTitleTv;

    @NonNull
    public final AppCompatTextView assetValueTv;

    @NonNull
    public final AppCompatImageView ivSparkline;

    @NonNull
    public final AppCompatTextView mfTitleTv;

    /**
     * A nested ConstraintLayout found by id name_cl; it is distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout nameCl;

    @NonNull
    public final AppCompatTextView pocketCategory;

    @NonNull
    public final AppCompatTextView pocketTitleTv;

    /**
     * pricingShimmer and sparklineShimmer are ShimmerFrameLayout containers from the Facebook
     * Shimmer library, found by ids pricing_shimmer and sparkline_shimmer.
     */
    @NonNull
    public final ShimmerFrameLayout pricingShimmer;

    @NonNull
    public final ShimmerFrameLayout sparklineShimmer;

    /**
     * Parameter order follows field order. Seven text views and two image views share types, so
     * swapping any two compiles but binds the wrong view.
     */
    public ItemSynoRioAssetsItemBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatTextView assetDisplay, @NonNull AppCompatImageView assetIv,
                                            @NonNull AppCompatTextView assetPercentageTv, @NonNull AppCompatTextView assetTitleTv,
                                            @NonNull AppCompatTextView assetValueTv, @NonNull AppCompatImageView ivSparkline,
                                            @NonNull AppCompatTextView mfTitleTv, @NonNull ConstraintLayout nameCl,
                                            @NonNull AppCompatTextView pocketCategory, @NonNull AppCompatTextView pocketTitleTv,
                                            @NonNull ShimmerFrameLayout pricingShimmer,
                                            @NonNull ShimmerFrameLayout sparklineShimmer) {
        this.rootView = rootView;
        this.assetDisplay = assetDisplay;
        this.assetIv = assetIv;
        this.assetPercentageTv = assetPercentageTv;
        this.assetTitleTv = assetTitleTv;
        this.assetValueTv = assetValueTv;
        this.ivSparkline = ivSparkline;
        this.mfTitleTv = mfTitleTv;
        this.nameCl = nameCl;
        this.pocketCategory = pocketCategory;
        this.pocketTitleTv = pocketTitleTv;
        this.pricingShimmer = pricingShimmer;
        this.sparklineShimmer = sparklineShimmer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSynoRioAssetsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent) {
        // Passing false means this overload never attaches the root; parent, if given, only
        // provides layout params.
        View rootView = inflater.inflate(R.layout.item_master_home_assets_item, parent, false);
        int id;
        // id always holds the lookup in progress, so a break reports the exact view that was not
        // found.
        missingId: {
            id = R.id.asset_display;
            AppCompatTextView assetDisplay = ViewBindings.findChildViewById(rootView, id);
            if (assetDisplay == null) {
                break missingId;
            }

            id = R.id.asset_iv;
            AppCompatImageView assetIv = ViewBindings.findChildViewById(rootView, id);
            if (assetIv == null) {
                break missingId;
            }

            // The id has a capital P; resource names are case-sensitive, so the layout must use
            // asset_Percentage_tv exactly.
            id = R.id.asset_Percentage_tv;
            AppCompatTextView assetPercentageTv = ViewBindings.findChildViewById(rootView, id);
            if (assetPercentageTv == null) {
                break missingId;
            }

            id = R.id.asset_title_tv;
            AppCompatTextView assetTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (assetTitleTv == null) {
                break missingId;
            }

            id = R.id.asset_value_tv;
            AppCompatTextView assetValueTv = ViewBindings.findChildViewById(rootView, id);
            if (assetValueTv == null) {
                break missingId;
            }

            id = R.id.iv_sparkline;
            AppCompatImageView ivSparkline = ViewBindings.findChildViewById(rootView, id);
            if (ivSparkline == null) {
                break missingId;
            }

            id = R.id.mf_title_tv;
            AppCompatTextView mfTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (mfTitleTv == null) {
                break missingId;
            }

            id = R.id.name_cl;
            ConstraintLayout nameCl = ViewBindings.findChildViewById(rootView, id);
            if (nameCl == null) {
                break missingId;
            }

            id = R.id.pocket_category;
            AppCompatTextView pocketCategory = ViewBindings.findChildViewById(rootView, id);
            if (pocketCategory == null) {
                break missingId;
            }

            id = R.id.pocket_title_tv;
            AppCompatTextView pocketTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (pocketTitleTv == null) {
                break missingId;
            }

            // price_cl must exist as a ConstraintLayout, or binding throws, even though it is not
            // passed to the constructor.
            id = R.id.price_cl;
            ConstraintLayout priceCl = ViewBindings.findChildViewById(rootView, id);
            if (priceCl == null) {
                break missingId;
            }

            id = R.id.pricing_shimmer;
            ShimmerFrameLayout pricingShimmer = ViewBindings.findChildViewById(rootView, id);
            if (pricingShimmer == null) {
                break missingId;
            }

            id = R.id.sparkline_shimmer;
            ShimmerFrameLayout sparklineShimmer = ViewBindings.findChildViewById(rootView, id);
            if (sparklineShimmer == null) {
                break missingId;
            }

            // view3 is likewise required to exist but is not passed on to the binding.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Thirteen arguments in constructor order; price_cl and view3 are left out.
            return new ItemSynoRioAssetsItemBinding((ConstraintLayout) rootView, assetDisplay,
                    assetIv, assetPercentageTv, assetTitleTv, assetValueTv, ivSparkline, mfTitleTv,
                    nameCl, pocketCategory, pocketTitleTv, pricingShimmer, sparklineShimmer);
        }
        // Reached only by a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSynoRioAssetsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Lookups complete before any attaching, so a throw leaves parent unchanged.
        ItemSynoRioAssetsItemBinding binding = inflate(inflater, parent);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
