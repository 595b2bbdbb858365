package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.PellaTor.R;
import com.google.android.material.tabs.TabLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

/**
 * Holds the portfolio screen's tab bar and pager. Only these two views and the root are kept as
 * fields.
 */
public final class FragmentPortfolioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * Exposed together with tabLayout so the caller can tie the tabs to the pager's pages.
   */
  @NonNull
  public final ViewPager2 vpPortfolioFragment;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final TabLayout tabsSliding;

  /**
   * Keep the argument order in step with callers. Each parameter is stored in the field of the
   * same name.
   */
  public FragmentPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull CustomTabLayout tabLayout,
      @NonNull ViewPager2 vpPortfolioFragment,
      @NonNull TabLayout tabsSliding) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpPortfolioFragment = vpPortfolioFragment;
    this.ivDownload = ivDownload;
    this.tabsSliding = tabsSliding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_portfolio_fragment;
      ViewPager2 vpPortfolioFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpPortfolioFragment == null) {
        break missingId;
      }

      id = R.id.tabs_sliding;
      TabLayout tabsSliding = ViewBindings.findChildViewById(rootView, id);
      if (tabsSliding == null) {
        break missingId;
      }
      return new FragmentPortfolioBinding((ConstraintLayout) rootView, ivDownload, tabLayout, vpPortfolioFragment, tabsSliding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
