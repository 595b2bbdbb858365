/*
 * Sets up the wallet chooser screen: a search field, a clear icon, a shimmer placeholder, a coin
 * list and an empty-result label under an included header. inflate creates the layout unattached.
 * bind looks up each child by ID and stops with a NullPointerException that names the first one
 * missing. The constructor stores the views as given, and getRoot returns the root
 * ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Generated Databinding-class for layout: activity_choose_wallet.xml
 */
public final class ActivityChooseWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bind does no lookup for this field. Text or listeners set through it show on etSearch as well.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A shimmer placeholder layout; nothing in this class starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout layoutChooseWalletShimmer;

  @NonNull
  public final RecyclerView rvCoins;

  @NonNull
  public final AppCompatTextView tvNoResultFound;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivCross;

  public ActivityChooseWalletBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText searchInput,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ShimmerFrameLayout layoutChooseWalletShimmer,
      @NonNull RecyclerView rvCoins, @NonNull AppCompatTextView tvNoResultFound,
      @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivCross) {
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.layoutChooseWalletShimmer = layoutChooseWalletShimmer;
    this.rvCoins = rvCoins;
    this.tvNoResultFound = tvNoResultFound;
    this.etSearch = etSearch;
    this.ivCross = ivCross;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChooseWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater returns the layout's root without attaching it.
    View root = inflater.inflate(R.layout.activity_choose_wallet, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWalletBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and stop at the first null, so only that ID is reported even
    // if several views are absent.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header container is required. The nested bind checks the header's own children and
      // throws for any it cannot find.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_choose_wallet_shimmer;
      ShimmerFrameLayout layoutChooseWalletShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseWalletShimmer == null) {
        break missingId;
      }

      id = R.id.rv_coins;
      RecyclerView rvCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvCoins == null) {
        break missingId;
      }

      id = R.id.tv_no_result_found;
      AppCompatTextView tvNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultFound == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }
      // The search field the user types in (etSearch) is the one the cross clears (searchInput): one view under both names.
      return new ActivityChooseWalletBinding((ConstraintLayout) rootView, etSearch, binding_headerLayout, iconImage, layoutChooseWalletShimmer, rvCoins, tvNoResultFound, etSearch, ivCross);
    }
    // Only a break reaches this point, with id still set to the view that was not found. The
    // NullPointerException message appends that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
