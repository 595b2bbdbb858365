/*
 * Binds R.layout.activity_crypto_news to typed fields. inflate builds the layout with no parent
 * and calls bind, which checks six child IDs in order. bind wraps header_binding in its own
 * binding and builds the object on the ConstraintLayout root. A missing ID ends bind with a
 * NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityCryptoNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This and swipeRefreshLayout are two separate SwipeRefreshLayout fields, taken from two
   * different IDs, and neither one is the root.
   */
  @NonNull
  public final SwipeRefreshLayout cryptoNewsSwipeRefreshLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutNews;

  /**
   * layout_header is held as a plain View, unlike headerBinding, so no nested binding is made for
   * it.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is public and checks no argument for null. cryptoNewsSwipeRefreshLayout and
   * swipeRefreshLayout share a type, so passing them swapped still compiles.
   */
  public ActivityCryptoNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout cryptoNewsSwipeRefreshLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull RecyclerView rvNews, @NonNull ShimmerFrameLayout shimmerLayoutNews,
      @NonNull View layoutHeader,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cryptoNewsSwipeRefreshLayout = cryptoNewsSwipeRefreshLayout;
    this.headerBinding = headerBinding;
    this.rvNews = rvNews;
    this.shimmerLayoutNews = shimmerLayoutNews;
    this.layoutHeader = layoutHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    View root = inflater.inflate(R.layout.activity_crypto_news, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crypto_news_swipe_refresh_layout;
      SwipeRefreshLayout cryptoNewsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoNewsSwipeRefreshLayout == null) {
        break missingId;
      }

      // The header is found as a View and wrapped at once, so header_binding's nested bind runs
      // before rv_news is checked.
      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerBinding = HeaderLayoutBackButtonTextCenterBinding.bind(headerBinding);

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_news;
      ShimmerFrameLayout shimmerLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutNews == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout at the root of the layout, and any other root type
      // throws ClassCastException.
      return new ActivityCryptoNewsBinding((ConstraintLayout) rootView, cryptoNewsSwipeRefreshLayout, binding_headerBinding, rvNews, shimmerLayoutNews, layoutHeader, swipeRefreshLayout);
    }
    // This is reached only through break, and id then holds the first ID, in lookup order, that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
