/*
 * Binds the layout inflated from R.layout.fragment_news to its ConstraintLayout root, a
 * ShimmerFrameLayout and a LollipopFixedWebView. inflate builds the tree, attaches it by hand when
 * asked, and calls bind. bind looks up shimmer_layout before web_view and throws a
 * NullPointerException naming the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View Binding for the news fragment: a web view and a shimmer view for the loading state.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Typed as LollipopFixedWebView, so the view under web_view must be that class or a subclass.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * shimmerLayout and webView have distinct types, so a swapped argument fails to compile.
   */
  public FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Reached only when both lookups succeed.
      return new FragmentNewsBinding((ConstraintLayout) rootView, shimmerLayout, webView);
    }
    // Example: if shimmer_layout is absent, web_view is never checked and the message names
    // shimmer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
