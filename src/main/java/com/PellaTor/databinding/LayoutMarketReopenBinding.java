/*
 * Binds the market-reopen layout by finding its views beneath the given root, checking each ID in
 * turn and failing with the resource name of the first one that is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutMarketReopenBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView ivArrow;

	@NonNull
	public final AppCompatTextView tvMessage;

	public LayoutMarketReopenBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView ivArrow,
			@NonNull AppCompatTextView tvMessage
	) {
		this.rootView = rootView;
		this.ivArrow = ivArrow;
		this.tvMessage = tvMessage;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMarketReopenBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.iv_arrow;
			// findChildViewById returns null when the ID is absent; a view that exists but has the
			// wrong type instead fails the implicit generic cast with ClassCastException.
			AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
			if (arrow == null) {
				break missingId;
			}

			id = R.id.iv_logo;
			AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
			if (logo == null) {
				break missingId;
			}

			// The view found under tv_desc is the one the tvMessage field receives.
			id = R.id.tv_desc;
			AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
			if (desc == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new LayoutMarketReopenBinding((ConstraintLayout) rootView, arrow, desc);
		}
		// getResourceName turns the saved numeric ID into its package-qualified resource name for
		// the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
