/*
 * Binds the open-position section. bind walks ten IDs beneath the root, checking that each exists
 * and has the expected widget type, then passes the root and the views the fields need to the
 * constructor. The fields expose a header area with a dropdown icon and title, a count label, a
 * RecyclerView for orders, a shimmer placeholder and a view-more link. Every lookup must succeed
 * before the object exists, so callers never see a partly filled binding.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutOpenPositionBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * clOpenPosition is the ConstraintLayout found beneath the root under cl_open_position, and
	 * contentLayout is the one under cl_open_position_content.
	 */
	@NonNull
	public final ConstraintLayout clOpenPosition;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final AppCompatImageView dropdownIcon;

	/**
	 * Only the RecyclerView itself is stored; this class sets no adapter or layout manager on it.
	 */
	@NonNull
	public final RecyclerView ordersList;

	/**
	 * ShimmerFrameLayout comes from the Facebook shimmer library and draws an animated placeholder
	 * effect over its children.
	 */
	@NonNull
	public final ShimmerFrameLayout shimmerLayoutAssetUserPosition;

	@NonNull
	public final AppCompatTextView openOrderCountText;

	@NonNull
	public final AppCompatTextView ordersTitle;

	@NonNull
	public final AppCompatTextView viewMore;

	/**
	 * Parameters are stored in field order, and bind must supply them in that order; several share
	 * a type, so a swap would still compile.
	 */
	public LayoutOpenPositionBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clOpenPosition,
			@NonNull ConstraintLayout contentLayout,
			@NonNull AppCompatImageView dropdownIcon,
			@NonNull RecyclerView ordersList,
			@NonNull ShimmerFrameLayout shimmerLayoutAssetUserPosition,
			@NonNull AppCompatTextView openOrderCountText,
			@NonNull AppCompatTextView ordersTitle,
			@NonNull AppCompatTextView viewMore
	) {
		this.rootView = rootView;
		this.clOpenPosition = clOpenPosition;
		this.contentLayout = contentLayout;
		this.dropdownIcon = dropdownIcon;
		this.ordersList = ordersList;
		this.shimmerLayoutAssetUserPosition = shimmerLayoutAssetUserPosition;
		this.openOrderCountText = openOrderCountText;
		this.ordersTitle = ordersTitle;
		this.viewMore = viewMore;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutOpenPositionBinding bind(@NonNull View rootView) {
		int id;
		// Each check sets id before searching, so the failing ID is the last one assigned; for
		// example, a layout without rv_open_orders passes four checks and reports rv_open_orders.
		missingId:
		{
			id = R.id.cl_open_position;
			ConstraintLayout openPositionLayout = ViewBindings.findChildViewById(rootView, id);
			if (openPositionLayout == null) {
				break missingId;
			}

			id = R.id.cl_open_position_content;
			ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.iv_open_order_dropdown;
			AppCompatImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
			if (dropdownIcon == null) {
				break missingId;
			}

			id = R.id.layout_my_position_section_title;
			ConstraintLayout layoutMyPositionSectionTitle = ViewBindings.findChildViewById(rootView, id);
			if (layoutMyPositionSectionTitle == null) {
				break missingId;
			}

			id = R.id.rv_open_orders;
			RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
			if (ordersList == null) {
				break missingId;
			}

			id = R.id.shimmer_layout_asset_user_position;
			ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
			if (shimmerLayout == null) {
				break missingId;
			}

			id = R.id.tv_open_orders_count;
			AppCompatTextView ordersCount = ViewBindings.findChildViewById(rootView, id);
			if (ordersCount == null) {
				break missingId;
			}

			id = R.id.tv_title_open_orders;
			AppCompatTextView ordersTitle = ViewBindings.findChildViewById(rootView, id);
			if (ordersTitle == null) {
				break missingId;
			}

			id = R.id.tv_user_position_shimmer;
			AppCompatTextView tvUserPositionShimmer = ViewBindings.findChildViewById(rootView, id);
			if (tvUserPositionShimmer == null) {
				break missingId;
			}

			id = R.id.tv_view_more;
			AppCompatTextView viewMore = ViewBindings.findChildViewById(rootView, id);
			if (viewMore == null) {
				break missingId;
			}

			// The root cast assumes a ConstraintLayout root and throws ClassCastException
			// otherwise.
			return new LayoutOpenPositionBinding(
					(ConstraintLayout) rootView,
					openPositionLayout,
					contentLayout,
					dropdownIcon,
					ordersList,
					shimmerLayout,
					ordersCount,
					ordersTitle,
					viewMore
			);
		}
		// Building the message reads resources through the root view, and the thrown
		// NullPointerException carries the resource name rather than the number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
