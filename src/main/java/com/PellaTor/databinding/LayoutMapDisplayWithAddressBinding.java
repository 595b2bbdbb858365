package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an inflated root and three nested bindings. All fields are final and set once in the
 * constructor.
 */
public final class LayoutMapDisplayWithAddressBinding implements ViewBinding {

	@NonNull
	public final CoordinatorLayout rootView;

	@NonNull
	public final LayoutMapDataBottomSheetBinding mapDataBottomSheet;

	@NonNull
	public final HeaderLayoutBackButtonTextCenterBinding header;

	@NonNull
	public final ProgressBarFrameBinding progressBar;

	public LayoutMapDisplayWithAddressBinding(
			@NonNull CoordinatorLayout rootView,
			@NonNull LayoutMapDataBottomSheetBinding mapDataBottomSheet,
			@NonNull HeaderLayoutBackButtonTextCenterBinding header,
			@NonNull ProgressBarFrameBinding progressBar
	) {
		this.rootView = rootView;
		this.mapDataBottomSheet = mapDataBottomSheet;
		this.header = header;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
