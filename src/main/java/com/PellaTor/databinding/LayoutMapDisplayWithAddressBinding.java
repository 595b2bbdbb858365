/*
 * Wraps the inflated map-with-address screen. inflate creates the view tree and hands it to bind,
 * which finds three included sub-layouts by ID and wraps each in its own binding class before
 * building the holder. Callers reach the nested bindings through the public fields and the top
 * view through getRoot. A required ID that is absent makes bind throw instead of returning a
 * partly filled object.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutMapDisplayWithAddressBinding implements ViewBinding {

	@NonNull
	public final CoordinatorLayout rootView;

	@NonNull
	public final LayoutMapDataBottomSheetBinding bottomSheet;

	@NonNull
	public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

	@NonNull
	public final ProgressBarFrameBinding progressBarLayout;

	public LayoutMapDisplayWithAddressBinding(
			@NonNull CoordinatorLayout rootView,
			@NonNull LayoutMapDataBottomSheetBinding bottomSheet,
			@NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
			@NonNull ProgressBarFrameBinding progressBarLayout
	) {
		this.rootView = rootView;
		this.bottomSheet = bottomSheet;
		this.headerLayout = headerLayout;
		this.progressBarLayout = progressBarLayout;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static LayoutMapDisplayWithAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout parameters, while the
    // call returns the inflated root rather than parent, which is what bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_map_display_with_address, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapDisplayWithAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so after a break it names the first missing view; for
    // example, if header is absent, id stays R.id.header and the message ends in id/header.
    missingId: {
      id = R.id.map_data_bottom_sheet;
      View mapDataBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (mapDataBottomSheet == null) {
        break missingId;
      }
      LayoutMapDataBottomSheetBinding mapDataBottomSheetBinding = LayoutMapDataBottomSheetBinding.bind(mapDataBottomSheet);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding headerBinding = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarFrameBinding progressBarBinding = ProgressBarFrameBinding.bind(progressBar);

      // The cast requires this layout's root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutMapDisplayWithAddressBinding((CoordinatorLayout) rootView, mapDataBottomSheetBinding, headerBinding, progressBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
