package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Only stores the views passed in. Nothing here checks that the Groups and text views belong to
 * rootView.
 */
public final class LayoutMfSimulationProfitTotalGraphBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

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

	/**
	 * Five parameters are AppCompatTextView, so a misordered call compiles. The top and bottom
	 * label/value pairs are the easiest to swap unnoticed.
	 */
	public LayoutMfSimulationProfitTotalGraphBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull Group firstGroup,
			@NonNull Group secondGroup,
			@NonNull AppCompatTextView labelTop,
			@NonNull AppCompatTextView valueTop,
			@NonNull AppCompatTextView labelBottom,
			@NonNull AppCompatTextView valueBottom,
			@NonNull AppCompatTextView totalText
	) {
		this.rootView = rootView;
		this.firstGroup = firstGroup;
		this.secondGroup = secondGroup;
		this.labelTop = labelTop;
		this.valueTop = valueTop;
		this.labelBottom = labelBottom;
		this.valueBottom = valueBottom;
		this.totalText = totalText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
