/*
 * Holds typed references to the profit and total graph layout: two constraint Groups plus ten text
 * views for labels, values, the total and the by-amount and by-goal figures. bind looks each one
 * up beneath the root in declaration order. The first absent ID stops the lookup and becomes the
 * NullPointerException message. The constructor only stores what bind found, so every field is set
 * once and never reassigned.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

public final class LayoutMfSimulationProfitTotalGraphBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * firstGroup and secondGroup are ConstraintLayout Group helpers, which apply visibility
	 * changes to the widgets they reference; they are not containers with children of their own.
	 */
	@NonNull
	public final Group firstGroup;

	@NonNull
	public final Group secondGroup;

	@NonNull
	public final AppCompatTextView labelTop;

	@NonNull
	public final AppCompatTextView valueTop;

	@NonNull
	public final AppCompatTextView labelBottom;

	@NonNull
	public final AppCompatTextView valueBottom;

	@NonNull
	public final AppCompatTextView totalText;

	@NonNull
	public final AppCompatTextView tvByAmountTotalValue;

	@NonNull
	public final AppCompatTextView tvByAmountProfit;

	@NonNull
	public final AppCompatTextView tvByGoalTotalValue;

	@NonNull
	public final AppCompatTextView tvByGoalProfit;

	/**
	 * The argument order must match the order in which bind passes values; apart from the two
	 * groups every parameter is an AppCompatTextView, so swapping two of them would still compile.
	 */
	public LayoutMfSimulationProfitTotalGraphBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull Group firstGroup,
			@NonNull Group secondGroup,
			@NonNull AppCompatTextView labelTop,
			@NonNull AppCompatTextView valueTop,
			@NonNull AppCompatTextView labelBottom,
			@NonNull AppCompatTextView valueBottom,
			@NonNull AppCompatTextView totalText,
			@NonNull AppCompatTextView tvByAmountTotalValue,
			@NonNull AppCompatTextView tvByAmountProfit,
			@NonNull AppCompatTextView tvByGoalTotalValue,
			@NonNull AppCompatTextView tvByGoalProfit
	) {
		this.rootView = rootView;
		this.firstGroup = firstGroup;
		this.secondGroup = secondGroup;
		this.labelTop = labelTop;
		this.valueTop = valueTop;
		this.labelBottom = labelBottom;
		this.valueBottom = valueBottom;
		this.totalText = totalText;
		this.tvByAmountTotalValue = tvByAmountTotalValue;
		this.tvByAmountProfit = tvByAmountProfit;
		this.tvByGoalTotalValue = tvByGoalTotalValue;
		this.tvByGoalProfit = tvByGoalProfit;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMfSimulationProfitTotalGraphBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets any failed check jump straight to the error code below, with id
		// left at the ID that failed; for instance, a layout lacking value_bottom passes the first
		// five checks and reports value_bottom.
		missingId: {
			id = R.id.first_group;
			// findChildViewById searches beneath rootView and returns null when no view carries
			// the ID; if the view exists but is not a Group, the assignment throws
			// ClassCastException instead.
			Group firstGroup = ViewBindings.findChildViewById(rootView, id);
			if (firstGroup == null) {
				break missingId;
			}

			id = R.id.second_group;
			Group secondGroup = ViewBindings.findChildViewById(rootView, id);
			if (secondGroup == null) {
				break missingId;
			}

			id = R.id.label_top;
			AppCompatTextView labelTop = ViewBindings.findChildViewById(rootView, id);
			if (labelTop == null) {
				break missingId;
			}

			id = R.id.value_top;
			AppCompatTextView valueTop = ViewBindings.findChildViewById(rootView, id);
			if (valueTop == null) {
				break missingId;
			}

			id = R.id.label_bottom;
			AppCompatTextView labelBottom = ViewBindings.findChildViewById(rootView, id);
			if (labelBottom == null) {
				break missingId;
			}

			id = R.id.value_bottom;
			AppCompatTextView valueBottom = ViewBindings.findChildViewById(rootView, id);
			if (valueBottom == null) {
				break missingId;
			}

			id = R.id.total_text;
			AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
			if (totalText == null) {
				break missingId;
			}
			id = R.id.tv_by_amount_total_value;
			AppCompatTextView tvByAmountTotalValue = ViewBindings.findChildViewById(rootView, id);
			if (tvByAmountTotalValue == null) {
				break missingId;
			}
			id = R.id.tv_by_amount_profit;
			AppCompatTextView tvByAmountProfit = ViewBindings.findChildViewById(rootView, id);
			if (tvByAmountProfit == null) {
				break missingId;
			}
			id = R.id.tv_by_goal_total_value;
			AppCompatTextView tvByGoalTotalValue = ViewBindings.findChildViewById(rootView, id);
			if (tvByGoalTotalValue == null) {
				break missingId;
			}
			id = R.id.tv_by_goal_profit;
			AppCompatTextView tvByGoalProfit = ViewBindings.findChildViewById(rootView, id);
			if (tvByGoalProfit == null) {
				break missingId;
			}
			// Reaching this return means all eleven lookups succeeded; the cast still requires the
			// root to be a ConstraintLayout.
			return new LayoutMfSimulationProfitTotalGraphBinding((ConstraintLayout) rootView, firstGroup, secondGroup, labelTop, valueTop, labelBottom, valueBottom, totalText, tvByAmountTotalValue, tvByAmountProfit, tvByGoalTotalValue, tvByGoalProfit);
		}
		// The name lookup runs only on failure, and getResourceName throws
		// Resources.NotFoundException if the ID has no resource entry.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
