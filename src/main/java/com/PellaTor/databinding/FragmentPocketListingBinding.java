package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the pocket listing: a list, a loading shimmer and a chip tab bar. All fields are final.
 */
public final class FragmentPocketListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aprilPocketList;

  /**
   * Separate from aprilPocketList, so the loading effect and the list can be toggled
   * independently.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final CustomChipTabLayout pocketTab;

  /**
   * Stores the three views as given, with no checks.
   */
  public FragmentPocketListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aprilPocketList, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull CustomChipTabLayout pocketTab) {
    this.rootView = rootView;
    this.aprilPocketList = aprilPocketList;
    this.loadingShimmer = loadingShimmer;
    this.pocketTab = pocketTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
