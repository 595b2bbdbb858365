package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind method, so instances come only from this constructor, and each field is exactly
 * the object the caller passed in.
 */
public final class LayoutSynoRioNuxBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatButton primaryButton;

	@NonNull
	public final AppCompatButton secondaryButton;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView descriptionText;

	@NonNull
	public final AppCompatButton actionButton;

	/**
	 * Arguments are stored in the order given. Swapping two AppCompatButton or AppCompatTextView
	 * arguments still compiles but binds the wrong widget.
	 */
	public LayoutSynoRioNuxBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton primaryButton,
			@NonNull AppCompatButton secondaryButton,
			@NonNull ConstraintLayout container,
			@NonNull RecyclerView recyclerView,
			@NonNull AppCompatTextView titleText,
			@NonNull AppCompatTextView descriptionText,
			@NonNull AppCompatButton actionButton
	) {
		this.rootView = rootView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.container = container;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.descriptionText = descriptionText;
		this.actionButton = actionButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
