/*
 * Wraps the pocket asset list layout: bind confirms that three views exist beneath the root with
 * the expected types and stores them alongside the root, which must be a ConstraintLayout. The
 * first missing ID in lookup order is reported by resource name in a NullPointerException.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutPocketAssetListBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * llAssets is a LinearLayoutCompat whose children are not created or managed by this class.
	 */
	@NonNull
	public final LinearLayoutCompat llAssets;

	@NonNull
	public final ShimmerFrameLayout shimmerPocketAsset;

	@NonNull
	public final AppCompatTextView tvReusePocket;

	public LayoutPocketAssetListBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull LinearLayoutCompat llAssets,
			@NonNull ShimmerFrameLayout shimmerPocketAsset,
			@NonNull AppCompatTextView tvReusePocket
	) {
		this.rootView = rootView;
		this.llAssets = llAssets;
		this.shimmerPocketAsset = shimmerPocketAsset;
		this.tvReusePocket = tvReusePocket;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static LayoutPocketAssetListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as ll_assets, shimmer_pocket_asset, tv_reuse_pocket; if the last two are both
    // absent, only shimmer_pocket_asset is reported, because the walk stops at the first failure.
    missingId: {
      id = R.id.ll_assets;
      LinearLayoutCompat llAssets = ViewBindings.findChildViewById(rootView, id);
      if (llAssets == null) {
        break missingId;
      }

      id = R.id.shimmer_pocket_asset;
      ShimmerFrameLayout shimmerPocketAsset = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPocketAsset == null) {
        break missingId;
      }

      id = R.id.tv_reuse_pocket;
      AppCompatTextView tvReusePocket = ViewBindings.findChildViewById(rootView, id);
      if (tvReusePocket == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new LayoutPocketAssetListBinding((ConstraintLayout) rootView, llAssets, shimmerPocketAsset, tvReusePocket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the failing view's resource, not its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
