/*
 * Binds an asset-picker list with search and filter tabs, from fragment_select_pocket_asset_list.
 * inflate passes the new root to bind. bind checks eight ids, wraps header_layout in
 * HeaderLayoutWithDoneButtonBinding and stores the rest as typed views. The root and the eight
 * lookups fill ten fields, because the search field is stored twice. A missing id throws a
 * NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSelectPocketAssetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final HeaderLayoutWithDoneButtonBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A CustomChipTabLayout from the app's own UI package. It is looked up under a different id from
   * tlPocketChips, so the two tab views are separate objects.
   */
  @NonNull
  public final CustomChipTabLayout filterTabLayout;

  /**
   * No et_search id is looked up; this field is filled from search_edit_text.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final TabLayout tlPocketChips;

  @NonNull
  public final AppCompatTextView tvNoResult;

  public FragmentSelectPocketAssetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEditText,
      @NonNull HeaderLayoutWithDoneButtonBinding headerLayout,
      @NonNull AppCompatImageView ivCross, @NonNull RecyclerView rvAsset,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CustomChipTabLayout filterTabLayout,
      @NonNull AppCompatEditText etSearch,
      @NonNull TabLayout tlPocketChips,
      @NonNull AppCompatTextView tvNoResult) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.headerLayout = headerLayout;
    this.ivCross = ivCross;
    this.rvAsset = rvAsset;
    this.shimmerLayout = shimmerLayout;
    this.filterTabLayout = filterTabLayout;
    this.etSearch = etSearch;
    this.tlPocketChips = tlPocketChips;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPocketAssetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens afterwards, and only when asked
    // for, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_pocket_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPocketAssetListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so a break from the labeled block lets the
    // exception name the exact view that was missing.
    missingId: {
      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithDoneButtonBinding binding_headerLayout = HeaderLayoutWithDoneButtonBinding.bind(headerLayout);

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.rv_asset;
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type comes from this assignment. A view of another
      // class under this id throws ClassCastException here rather than the missing-view error.
      id = R.id.filter_tab_layout;
      CustomChipTabLayout filterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTabLayout == null) {
        break missingId;
      }

      id = R.id.tl_pocket_chips;
      TabLayout tlPocketChips = ViewBindings.findChildViewById(rootView, id);
      if (tlPocketChips == null) {
        break missingId;
      }
      // tv_no_result is the last required view. If only it is missing, the message names it.
      id = R.id.tv_no_result;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // One search field: the fragment watches it as etSearch, the clear icon empties it as searchEditText.
      return new FragmentSelectPocketAssetListBinding((ConstraintLayout) rootView, searchEditText, binding_headerLayout, ivCross, rvAsset, shimmerLayout, filterTabLayout, searchEditText, tlPocketChips, tvNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
