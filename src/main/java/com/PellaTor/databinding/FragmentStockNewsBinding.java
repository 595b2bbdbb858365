package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of the stock news screen, with a NestedScrollView as its root.
 */
public final class FragmentStockNewsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * This is a nested binding for the empty state. Show or hide it through its getRoot().
   */
  @NonNull
  public final LayoutStockNoNewsBinding stockEmptyView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Arguments are stored as given. Nothing checks them for null, despite the non-null markers.
   */
  public FragmentStockNewsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutStockNoNewsBinding stockEmptyView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView newsList, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.stockEmptyView = stockEmptyView;
    this.header = header;
    this.loadingBar = loadingBar;
    this.newsList = newsList;
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
