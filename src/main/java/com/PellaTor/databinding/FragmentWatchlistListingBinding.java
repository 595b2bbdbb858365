/*
 * Binds the fragment_watchlist_listing layout to twelve child views under a ConstraintLayout root.
 * They are image views, a MaterialButton, two ConstraintLayout containers, a RecyclerView, a
 * shimmer layout and text views. inflate creates the tree and passes it to bind. bind resolves
 * each child in constructor order and throws a NullPointerException naming the first id not found;
 * otherwise it builds the instance, whose public final fields callers use directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps clEmptyWatchlist and icon side by side. Which one shows, and when the shimmer runs, is
 * decided outside this class.
 */
public final class FragmentWatchlistListingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final MaterialButton btnAddWatchlist;
    @NonNull
    public final ConstraintLayout clEmptyWatchlist;
    /**
     * A ConstraintLayout, not an image view, found under the id icon.
     */
    @NonNull
    public final ConstraintLayout icon;
    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final AppCompatImageView ivEdit;
    /**
     * Holds an AppCompatTextView, placed among the image views in the constructor's parameter
     * list.
     */
    @NonNull
    public final AppCompatTextView ivName;
    @NonNull
    public final AppCompatImageView ivTrash;
    @NonNull
    public final RecyclerView rvAsset;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView tvAssetCount;
    @NonNull
    public final AppCompatTextView tvWatchlistName;

    /**
     * Takes 13 arguments with four AppCompatImageViews and three AppCompatTextViews. ivTrash
     * comes after ivName, not beside the other icons, so match by parameter name when calling.
     */
    public FragmentWatchlistListingBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backIv, @NonNull MaterialButton btnAddWatchlist, @NonNull ConstraintLayout clEmptyWatchlist, @NonNull ConstraintLayout icon, @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivEdit, @NonNull AppCompatTextView ivName, @NonNull AppCompatImageView ivTrash, @NonNull RecyclerView rvAsset, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvAssetCount, @NonNull AppCompatTextView tvWatchlistName) {
        this.rootLayout = rootLayout;
        this.backIv = backIv;
        this.btnAddWatchlist = btnAddWatchlist;
        this.clEmptyWatchlist = clEmptyWatchlist;
        this.icon = icon;
        this.ivAdd = ivAdd;
        this.ivEdit = ivEdit;
        this.ivName = ivName;
        this.ivTrash = ivTrash;
        this.rvAsset = rvAsset;
        this.shimmerLayout = shimmerLayout;
        this.tvAssetCount = tvAssetCount;
        this.tvWatchlistName = tvWatchlistName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWatchlistListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent for layout params but not attached. It is added only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_watchlist_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWatchlistListingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, leaving id set to that view. Example: if iv_edit and
        // tv_asset_count are absent, bind stops at iv_edit, the sixth lookup, and reports only it.
        missingId: {
            id = R.id.back_iv;
            // findChildViewById looks among the children of rootView and their descendants, not at
            // rootView itself. A rootView that is not a ViewGroup yields null here, and the error
            // names back_iv.
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.btn_add_watchlist;
            MaterialButton btnAddWatchlist = ViewBindings.findChildViewById(rootView, id);
            if (btnAddWatchlist == null) {
                break missingId;
            }

            id = R.id.cl_empty_watchlist;
            ConstraintLayout clEmptyWatchlist = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyWatchlist == null) {
                break missingId;
            }

            id = R.id.icon;
            ConstraintLayout icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_name;
            // The AppCompatTextView type is enforced at this assignment, so a view of another type
            // under iv_name throws ClassCastException rather than the missing-view error.
            AppCompatTextView ivName = ViewBindings.findChildViewById(rootView, id);
            if (ivName == null) {
                break missingId;
            }

            id = R.id.iv_trash;
            AppCompatImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
            if (ivTrash == null) {
                break missingId;
            }

            id = R.id.rv_asset;
            RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
            if (rvAsset == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.tv_asset_count;
            AppCompatTextView tvAssetCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetCount == null) {
                break missingId;
            }

            id = R.id.tv_watchlist_name;
            AppCompatTextView tvWatchlistName = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchlistName == null) {
                break missingId;
            }
            // The ConstraintLayout cast of the root happens after all twelve lookups succeed, so a
            // wrong root type throws ClassCastException here.
            return new FragmentWatchlistListingBinding((ConstraintLayout) rootView, backIv, btnAddWatchlist, clEmptyWatchlist, icon, ivAdd, ivEdit, ivName, ivTrash, rvAsset, shimmerLayout, tvAssetCount, tvWatchlistName);
        }
        // Only reachable through a break. The message carries a name such as package:id/iv_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
