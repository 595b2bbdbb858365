/*
 * Binds the onboarding layout. bind finds two buttons, a nested ConstraintLayout, a RecyclerView,
 * title and description text and an action button beneath the root, in that order. It passes them
 * with the root to the constructor. Every ID is required, and the first absent one stops the walk
 * and is named in a NullPointerException.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutSynoRioNuxBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * Three AppCompatButton fields, userOnboaringBtn, secondaryButton and btnNuxAction, share a
	 * type, so their constructor positions must line up with bind's call.
	 */
	@NonNull
	public final AppCompatButton userOnboaringBtn;

	@NonNull
	public final AppCompatButton secondaryButton;

	/**
	 * container is the ConstraintLayout looked up beneath the root under R.id.container.
	 */
	@NonNull
	public final ConstraintLayout container;

	/**
	 * recyclerView is handed over with no adapter or layout manager set by this class.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView descriptionText;

	@NonNull
	public final AppCompatButton btnNuxAction;

	/**
	 * Arguments are stored in field order; bind passes them in the same order.
	 */
	public LayoutSynoRioNuxBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton userOnboaringBtn,
			@NonNull AppCompatButton secondaryButton,
			@NonNull ConstraintLayout container,
			@NonNull RecyclerView recyclerView,
			@NonNull AppCompatTextView titleText,
			@NonNull AppCompatTextView descriptionText,
			@NonNull AppCompatButton btnNuxAction
	) {
		this.rootView = rootView;
		this.userOnboaringBtn = userOnboaringBtn;
		this.secondaryButton = secondaryButton;
		this.container = container;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.descriptionText = descriptionText;
		this.btnNuxAction = btnNuxAction;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static LayoutSynoRioNuxBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is missing, the three earlier checks pass and the message names
    // recycler_view; title_text and later IDs are never searched.
    missingId: {
      id = R.id.user_onboaring_btn;
      AppCompatButton userOnboaringBtn = ViewBindings.findChildViewById(rootView, id);
      if (userOnboaringBtn == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.btn_nux_action;
      AppCompatButton btnNuxAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNuxAction == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new LayoutSynoRioNuxBinding((ConstraintLayout) rootView, userOnboaringBtn, secondaryButton, container, recyclerView, titleText, descriptionText, btnNuxAction);
    }
    // The message carries the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
