package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View Binding for the news fragment: a web view and a shimmer view for the loading state.
 */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * getRoot returns this layout, not the web view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * shimmerView and webView have distinct types, so a swapped argument fails to compile.
   */
  public FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
