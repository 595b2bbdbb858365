package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Pocket asset list with search, filter tabs, a loading shimmer and an empty-state text. These are
 * separate views, so the caller decides which of list, shimmer and empty text is shown.
 */
public final class FragmentSelectPocketAssetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * This header binding is the done-button variety, unlike the back-button and progress-bar
   * headers on sibling screens.
   */
  @NonNull
  public final HeaderLayoutWithDoneButtonBinding headerLayout;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView assetList;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final CustomChipTabLayout filterTabLayout;

  @NonNull
  public final AppCompatTextView emptyStateText;

  /**
   * Every parameter has a distinct type except the root, so a misplaced argument here fails to
   * compile rather than binding the wrong view.
   */
  public FragmentSelectPocketAssetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEditText,
      @NonNull HeaderLayoutWithDoneButtonBinding headerLayout,
      @NonNull AppCompatImageView searchIcon, @NonNull RecyclerView assetList,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull CustomChipTabLayout filterTabLayout,
      @NonNull AppCompatTextView emptyStateText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.headerLayout = headerLayout;
    this.searchIcon = searchIcon;
    this.assetList = assetList;
    this.loadingShimmer = loadingShimmer;
    this.filterTabLayout = filterTabLayout;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
