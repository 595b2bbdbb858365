/*
 * Binds the portfolio container screen: a ViewPager2, an app-defined CustomTabLayout and a
 * download icon under a ConstraintLayout root. inflate creates R.layout.fragment_portfolio,
 * optionally adds it to a parent, and calls bind. bind resolves the three ids in order and throws
 * a NullPointerException naming the first one it cannot find.
 */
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
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

public final class FragmentPortfolioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds only the pager widget; the pages it shows come from whatever adapter the caller sets on
   * it.
   */
  @NonNull
  public final ViewPager2 vpPortfolioFragment;

  @NonNull
  public final AppCompatImageView ivDownload;

  /**
   * Typed CustomTabLayout, so the view under R.id.tabs_sliding must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tabsSliding;

  public FragmentPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpPortfolioFragment,
      @NonNull AppCompatImageView ivDownload,
      @NonNull CustomTabLayout tabsSliding) {
    this.rootView = rootView;
    this.vpPortfolioFragment = vpPortfolioFragment;
    this.ivDownload = ivDownload;
    this.tabsSliding = tabsSliding;
  }

  /**
   * Returns the ConstraintLayout given to bind. The method is not marked final, but the class is
   * final, so it cannot be overridden.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand only when asked, so bind receives the
   * inflated root rather than the parent. parent must be non-null when attachToParent is true.
   */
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
      id = R.id.vp_portfolio_fragment;
      ViewPager2 vpPortfolioFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpPortfolioFragment == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tabs_sliding;
      CustomTabLayout tabsSliding = ViewBindings.findChildViewById(rootView, id);
      if (tabsSliding == null) {
        break missingId;
      }

      // Reached only after all three lookups passed; the root must be a ConstraintLayout.
      return new FragmentPortfolioBinding((ConstraintLayout) rootView, vpPortfolioFragment, ivDownload, tabsSliding);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
