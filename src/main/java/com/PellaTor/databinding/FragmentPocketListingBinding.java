/*
 * Binds the pocket listing screen: a RecyclerView of pockets, a loading shimmer, an app-defined
 * CustomChipTabLayout and a standard TabLayout under a ConstraintLayout root. bind resolves the
 * four ids in field order and throws a NullPointerException naming the first one it cannot find.
 * The class offers only bind, so the caller inflates the layout itself.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPocketListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPockets;

  /**
   * Separate from rvPockets, so the loading effect and the list can be toggled
   * independently.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A CustomChipTabLayout from the app's own UI components, kept next to the standard TabLayout
   * tlPocket. Each is found under its own id, and both must exist.
   */
  @NonNull
  public final CustomChipTabLayout pocketTab;

  @NonNull
  public final TabLayout tlPocket;

  /**
   * Stores the views as given; it does not link the two tab layouts to each other or to the list.
   */
  public FragmentPocketListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPockets, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull CustomChipTabLayout pocketTab,
      @NonNull TabLayout tlPocket) {
    this.rootView = rootView;
    this.rvPockets = rvPockets;
    this.shimmerLayout = shimmerLayout;
    this.pocketTab = pocketTab;
    this.tlPocket = tlPocket;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks the list, the shimmer and the two tab layouts in that order. The first one absent stops
   * the walk.
   */
  @NonNull
  public static FragmentPocketListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_pockets;
      RecyclerView rvPockets = ViewBindings.findChildViewById(rootView, id);
      if (rvPockets == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.pocket_tab;
      // The view must be a CustomChipTabLayout or a subclass; a plain TabLayout under this id
      // fails the cast.
      CustomChipTabLayout pocketTab = ViewBindings.findChildViewById(rootView, id);
      if (pocketTab == null) {
        break missingId;
      }

      id = R.id.tl_pocket;
      TabLayout tlPocket = ViewBindings.findChildViewById(rootView, id);
      if (tlPocket == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPocketListingBinding((ConstraintLayout) rootView, rvPockets, shimmerLayout, pocketTab, tlPocket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
