/*
 * Binds the analyst-rating overview. bind looks up thirty IDs beneath the root, each of which must
 * exist with the expected widget type, and then builds the holder from the root and a subset of
 * the views it found. The fields cover the buy, hold and sell progress bars with their labels, the
 * consensus, highest and lowest estimate label and value pairs, a percentage block, a
 * technical-analysis header with dropdown, a divider, a shimmer placeholder and a view-more link.
 * A missing ID stops the walk at that point and is reported by name through a
 * NullPointerException.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutOverviewAnalystRatingBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout clAnalysisMain;

	/**
	 * clMain is assigned the root view itself, so clMain and rootView refer to one object, and a
	 * change made through either affects the whole layout.
	 */
	@NonNull
	public final ConstraintLayout clMain;

	@NonNull
	public final ConstraintLayout percentageLayout;

	/**
	 * divPriceTarget is typed as plain View, so only View methods are available on it without a
	 * cast.
	 */
	@NonNull
	public final View divPriceTarget;

	@NonNull
	public final AppCompatImageView technicalDropdown;

	@NonNull
	public final ConstraintLayout layoutTechnicalAnalysisTitle;

	/**
	 * The three ProgressBar fields are standard android.widget bars; this class sets neither their
	 * progress nor their max.
	 */
	@NonNull
	public final ProgressBar buyProgress;

	@NonNull
	public final ProgressBar holdProgress;

	@NonNull
	public final ProgressBar sellProgress;

	@NonNull
	public final ShimmerFrameLayout shimmerAnalystCoverage;

	/**
	 * Field names differ from their IDs: buyLabel, holdLabel and sellLabel come from tv_buy,
	 * tv_hold and tv_sell, and highestLabel from tv_highest_est_title, so search by ID when
	 * editing the layout XML.
	 */
	@NonNull
	public final AppCompatTextView buyLabel;

	@NonNull
	public final AppCompatTextView consensusLabel;

	/**
	 * consensusValue, highestValue and lowestValue read the IDs ending in _value, while
	 * consensusLabel and lowestLabel come from tv_consensus_est and tv_lowest_est.
	 */
	@NonNull
	public final AppCompatTextView consensusValue;

	@NonNull
	public final AppCompatTextView highestLabel;

	@NonNull
	public final AppCompatTextView highestValue;

	@NonNull
	public final AppCompatTextView holdLabel;

	@NonNull
	public final AppCompatTextView lowestLabel;

	@NonNull
	public final AppCompatTextView lowestValue;

	@NonNull
	public final AppCompatTextView percentageText;

	@NonNull
	public final AppCompatTextView sellLabel;

	@NonNull
	public final AppCompatTextView tvSignalsViewMore;

	/**
	 * Twenty-two parameters, eleven of them AppCompatTextView, so the compiler cannot catch a
	 * misordered call from bind.
	 */
	public LayoutOverviewAnalystRatingBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clAnalysisMain,
			@NonNull ConstraintLayout clMain,
			@NonNull ConstraintLayout percentageLayout,
			@NonNull View divPriceTarget,
			@NonNull AppCompatImageView technicalDropdown,
			@NonNull ConstraintLayout layoutTechnicalAnalysisTitle,
			@NonNull ProgressBar buyProgress,
			@NonNull ProgressBar holdProgress,
			@NonNull ProgressBar sellProgress,
			@NonNull ShimmerFrameLayout shimmerAnalystCoverage,
			@NonNull AppCompatTextView buyLabel,
			@NonNull AppCompatTextView consensusLabel,
			@NonNull AppCompatTextView consensusValue,
			@NonNull AppCompatTextView highestLabel,
			@NonNull AppCompatTextView highestValue,
			@NonNull AppCompatTextView holdLabel,
			@NonNull AppCompatTextView lowestLabel,
			@NonNull AppCompatTextView lowestValue,
			@NonNull AppCompatTextView percentageText,
			@NonNull AppCompatTextView sellLabel,
			@NonNull AppCompatTextView tvSignalsViewMore
	) {
		this.rootView = rootView;
		this.clAnalysisMain = clAnalysisMain;
		this.clMain = clMain;
		this.percentageLayout = percentageLayout;
		this.divPriceTarget = divPriceTarget;
		this.technicalDropdown = technicalDropdown;
		this.layoutTechnicalAnalysisTitle = layoutTechnicalAnalysisTitle;
		this.buyProgress = buyProgress;
		this.holdProgress = holdProgress;
		this.sellProgress = sellProgress;
		this.shimmerAnalystCoverage = shimmerAnalystCoverage;
		this.buyLabel = buyLabel;
		this.consensusLabel = consensusLabel;
		this.consensusValue = consensusValue;
		this.highestLabel = highestLabel;
		this.highestValue = highestValue;
		this.holdLabel = holdLabel;
		this.lowestLabel = lowestLabel;
		this.lowestValue = lowestValue;
		this.percentageText = percentageText;
		this.sellLabel = sellLabel;
		this.tvSignalsViewMore = tvSignalsViewMore;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutOverviewAnalystRatingBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in a fixed order; if pb_hold is absent, fourteen checks pass, id is left at
		// R.id.pb_hold, the message names pb_hold, and later IDs are never searched.
		missingId:
		{
			id = R.id.cl_analysis_main;
			ConstraintLayout analysisMainLayout = ViewBindings.findChildViewById(rootView, id);
			if (analysisMainLayout == null) {
				break missingId;
			}

			id = R.id.cl_analyst_layout;
			LinearLayoutCompat clAnalystLayout = ViewBindings.findChildViewById(rootView, id);
			if (clAnalystLayout == null) {
				break missingId;
			}

			id = R.id.cl_analyst_rating_layout;
			ConstraintLayout clAnalystRatingLayout = ViewBindings.findChildViewById(rootView, id);
			if (clAnalystRatingLayout == null) {
				break missingId;
			}

			id = R.id.cl_container;
			ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
			if (clContainer == null) {
				break missingId;
			}

			// The cast happens here, after the first four checks, so a root that is not a
			// ConstraintLayout throws ClassCastException only when those four IDs are present;
			// otherwise the missing-ID error is raised first.
			ConstraintLayout rootView2 = (ConstraintLayout) rootView;

			id = R.id.cl_percentage_analytics;
			ConstraintLayout percentageLayout = ViewBindings.findChildViewById(rootView, id);
			if (percentageLayout == null) {
				break missingId;
			}

			id = R.id.div_analyst_rating;
			View divAnalystRating = ViewBindings.findChildViewById(rootView, id);
			if (divAnalystRating == null) {
				break missingId;
			}

			id = R.id.div_price_target;
			View divPriceTarget = ViewBindings.findChildViewById(rootView, id);
			if (divPriceTarget == null) {
				break missingId;
			}

			id = R.id.guideline;
			// Guideline lookups enforce presence and type like every other check, so removing a
			// guideline from the XML makes bind fail.
			Guideline glineStart = ViewBindings.findChildViewById(rootView, id);
			if (glineStart == null) {
				break missingId;
			}

			id = R.id.guideline_three;
			Guideline glineEnd = ViewBindings.findChildViewById(rootView, id);
			if (glineEnd == null) {
				break missingId;
			}

			id = R.id.guideline_two;
			Guideline glineCenter = ViewBindings.findChildViewById(rootView, id);
			if (glineCenter == null) {
				break missingId;
			}

			id = R.id.iv_analyst_info;
			AppCompatImageView ivAnalystInfo = ViewBindings.findChildViewById(rootView, id);
			if (ivAnalystInfo == null) {
				break missingId;
			}

			id = R.id.iv_technical_analyst_dropdown;
			AppCompatImageView technicalDropdown = ViewBindings.findChildViewById(rootView, id);
			if (technicalDropdown == null) {
				break missingId;
			}

			id = R.id.layout_technical_analysis_title;
			ConstraintLayout technicalTitleLayout = ViewBindings.findChildViewById(rootView, id);
			if (technicalTitleLayout == null) {
				break missingId;
			}

			id = R.id.pb_buy;
			ProgressBar buyProgress = ViewBindings.findChildViewById(rootView, id);
			if (buyProgress == null) {
				break missingId;
			}

			id = R.id.pb_hold;
			ProgressBar holdProgress = ViewBindings.findChildViewById(rootView, id);
			if (holdProgress == null) {
				break missingId;
			}

			id = R.id.pb_sell;
			ProgressBar sellProgress = ViewBindings.findChildViewById(rootView, id);
			if (sellProgress == null) {
				break missingId;
			}

			id = R.id.shimmer_analyst_coverage;
			ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
			if (shimmer == null) {
				break missingId;
			}

			id = R.id.tv_analyst_title;
			AppCompatTextView tvAnalystTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvAnalystTitle == null) {
				break missingId;
			}

			id = R.id.tv_buy;
			AppCompatTextView buyLabel = ViewBindings.findChildViewById(rootView, id);
			if (buyLabel == null) {
				break missingId;
			}

			id = R.id.tv_consensus_est;
			AppCompatTextView consensusLabel = ViewBindings.findChildViewById(rootView, id);
			if (consensusLabel == null) {
				break missingId;
			}

			id = R.id.tv_consensus_est_value;
			AppCompatTextView consensusValue = ViewBindings.findChildViewById(rootView, id);
			if (consensusValue == null) {
				break missingId;
			}

			id = R.id.tv_highest_est_title;
			AppCompatTextView highestLabel = ViewBindings.findChildViewById(rootView, id);
			if (highestLabel == null) {
				break missingId;
			}

			id = R.id.tv_highest_est_value;
			AppCompatTextView highestValue = ViewBindings.findChildViewById(rootView, id);
			if (highestValue == null) {
				break missingId;
			}

			id = R.id.tv_hold;
			AppCompatTextView holdLabel = ViewBindings.findChildViewById(rootView, id);
			if (holdLabel == null) {
				break missingId;
			}

			id = R.id.tv_lowest_est;
			AppCompatTextView lowestLabel = ViewBindings.findChildViewById(rootView, id);
			if (lowestLabel == null) {
				break missingId;
			}

			id = R.id.tv_lowest_est_value;
			AppCompatTextView lowestValue = ViewBindings.findChildViewById(rootView, id);
			if (lowestValue == null) {
				break missingId;
			}

			id = R.id.tv_percentage_analytics;
			AppCompatTextView percentageText = ViewBindings.findChildViewById(rootView, id);
			if (percentageText == null) {
				break missingId;
			}

			id = R.id.tv_performance_title;
			AppCompatTextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPerformanceTitle == null) {
				break missingId;
			}

			id = R.id.tv_sell;
			AppCompatTextView sellLabel = ViewBindings.findChildViewById(rootView, id);
			if (sellLabel == null) {
				break missingId;
			}

			id = R.id.tv_signals_view_more;
			AppCompatTextView signalsViewMore = ViewBindings.findChildViewById(rootView, id);
			if (signalsViewMore == null) {
				break missingId;
			}

			// The first argument repeats the root cast, and the third passes rootView2, the same
			// object, which becomes clMain.
			return new LayoutOverviewAnalystRatingBinding(
					(ConstraintLayout) rootView,
					analysisMainLayout,
					rootView2,
					percentageLayout,
					divPriceTarget,
					technicalDropdown,
					technicalTitleLayout,
					buyProgress,
					holdProgress,
					sellProgress,
					shimmer,
					buyLabel,
					consensusLabel,
					consensusValue,
					highestLabel,
					highestValue,
					holdLabel,
					lowestLabel,
					lowestValue,
					percentageText,
					sellLabel,
					signalsViewMore
			);
		}
		// The message uses the package-qualified resource name of the ID that stopped the walk.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
