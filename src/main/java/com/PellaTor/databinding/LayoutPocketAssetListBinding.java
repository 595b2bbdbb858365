package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds views only. Nothing is inflated or looked up here, so each field is exactly the object
 * passed to the constructor.
 */
public final class LayoutPocketAssetListBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final LinearLayoutCompat assetList;

	@NonNull
	public final ShimmerFrameLayout shimmerLayout;

	@NonNull
	public final AppCompatTextView titleText;

	public LayoutPocketAssetListBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull LinearLayoutCompat assetList,
			@NonNull ShimmerFrameLayout shimmerLayout,
			@NonNull AppCompatTextView titleText
	) {
		this.rootView = rootView;
		this.assetList = assetList;
		this.shimmerLayout = shimmerLayout;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
