package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View Binding for the master explore fragment.
 */
public final class FragmentMasterExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerFirst;

  @NonNull
  public final ShimmerFrameLayout shimmerSecond;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * This field is typed as plain View, so the caller may pass any view subclass here.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final Space spacer;

  /**
   * This field is filled from the constructor parameter named container; there is no parameter
   * named tabLayout.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  /**
   * There are eighteen positional arguments with many repeated types: three ConstraintLayout, two
   * ShimmerFrameLayout, two RecyclerView and three AppCompatTextView. A swap between same-typed
   * arguments compiles, so the order must follow the field list.
   */
  public FragmentMasterExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull AppCompatEditText searchInput, @NonNull FrameLayout frameContainer,
      @NonNull ShimmerFrameLayout shimmerFirst, @NonNull ShimmerFrameLayout shimmerSecond,
      @NonNull AppCompatImageView imageView, @NonNull View dividerView,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond, @NonNull Space spacer,
      @NonNull CustomTabLayout container, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.searchInput = searchInput;
    this.frameContainer = frameContainer;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.spacer = spacer;
    // This is the only assignment in this class where the field name differs from the parameter
    // name.
    this.tabLayout = container;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
