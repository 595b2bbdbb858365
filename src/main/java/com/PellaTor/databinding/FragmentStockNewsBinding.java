/*
 * Binds the fragment_stock_news layout, whose root is a NestedScrollView, to typed fields. inflate
 * inflates without a parent and passes the root to bind. bind checks each required id in turn,
 * wraps the two included sections, stock_empty_view and header_layout, in their own bindings, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentStockNewsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A nested binding: its getRoot() is the view found under stock_empty_view. Visibility changes
   * for that section go through it.
   */
  @NonNull
  public final LayoutStockNoNewsBinding stockEmptyView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView rvStockNews;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutNews;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  @NonNull
  public final ConstraintLayout clEmptyNews;

  @NonNull
  public final ConstraintLayout progressBar;

  public FragmentStockNewsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutStockNoNewsBinding stockEmptyView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView rvStockNews, @NonNull ShimmerFrameLayout shimmerLayoutNews,
      @NonNull AppCompatTextView tvSeeMore,
      @NonNull ConstraintLayout clEmptyNews,
      @NonNull ConstraintLayout progressBar) {
    // Plain assignments with no checks. A binding built directly here holds whatever was passed,
    // with no lookup behind it.
    this.rootView = rootView;
    this.stockEmptyView = stockEmptyView;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.rvStockNews = rvStockNews;
    this.shimmerLayoutNews = shimmerLayoutNews;
    this.tvSeeMore = tvSeeMore;
    this.clEmptyNews = clEmptyNews;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The only inflate in this class takes no parent. The root is created detached with no
   * LayoutParams from a container, and the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static FragmentStockNewsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_stock_news, null, false);
    return bind(root);
  }

  /**
   * Finds the required ids in the order below, keeping the current one in id. The first absent id
   * ends the block and is named in the exception.
   */
  @NonNull
  public static FragmentStockNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stock_empty_view;
      View stockEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (stockEmptyView == null) {
        break missingId;
      }
      // The include's view is passed to its own binding's bind. An exception from there leaves
      // this method directly instead of through missingId.
      LayoutStockNoNewsBinding binding_stockEmptyView = LayoutStockNoNewsBinding.bind(stockEmptyView);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rv_stock_news;
      RecyclerView rvStockNews = ViewBindings.findChildViewById(rootView, id);
      if (rvStockNews == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_news;
      ShimmerFrameLayout shimmerLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutNews == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      AppCompatTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.cl_empty_news;
      ConstraintLayout clEmptyNews = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyNews == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast requires the layout root to be a NestedScrollView. Any other root throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentStockNewsBinding((NestedScrollView) rootView, binding_stockEmptyView, binding_headerLayout, loadingBar, rvStockNews, shimmerLayoutNews, tvSeeMore, clEmptyNews, progressBar);
    }
    // Only a break reaches this line. id still holds the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
