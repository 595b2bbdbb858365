package com.PellaTor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the holdings fragment's views. getRoot hands back the scrolling container, so that
 * container, not summaryText or the list, is what gets attached to a parent.
 */
public final class FragmentDemoPortfolioHoldingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView holdingsList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView summaryText;

  public FragmentDemoPortfolioHoldingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView holdingsList, @NonNull TabLayout tabLayout,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.holdingsList = holdingsList;
    this.tabLayout = tabLayout;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
