/*
 * Binds the holdings layout's list, tab strip and text view to typed fields. inflate builds the
 * layout unattached, adds it to the parent only on request and passes its root to bind. bind
 * resolves each ID in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the holdings fragment's views. getRoot hands back the scrolling container, so that
 * container, not tvDemoTrading or the list, is what gets attached to a parent.
 */
public final class FragmentDemoPortfolioHoldingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabsSliding;

  @NonNull
  public final TextView tvDemoTrading;

  public FragmentDemoPortfolioHoldingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabsSliding,
      @NonNull TextView tvDemoTrading) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabsSliding = tabsSliding;
    this.tvDemoTrading = tvDemoTrading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoPortfolioHoldingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_demo_portfolio_holdings, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so asking to attach with a null parent throws a NullPointerException
      // here, before any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoPortfolioHoldingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out leaves id on the view that
    // was absent; with tabs_sliding missing, id is R.id.tabs_sliding when the message is built.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabs_sliding;
      TabLayout tabsSliding = ViewBindings.findChildViewById(rootView, id);
      if (tabsSliding == null) {
        break missingId;
      }

      id = R.id.tv_demo_trading;
      TextView tvDemoTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoTrading == null) {
        break missingId;
      }
      // Casting assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentDemoPortfolioHoldingsBinding((NestedScrollView) rootView, recyclerView, tabsSliding, tvDemoTrading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
