/*
 * Gives typed access to the fragment_crypto_order_book layout: its containers, a RecyclerView, a
 * ShimmerFrameLayout, an empty-state view and several text labels. inflate creates the tree and
 * delegates to bind. bind resolves 13 ids in a fixed order and either builds the instance or
 * throws with the name of the first id it could not find. The instance only holds references, and
 * getRoot returns the root passed to bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.fragment_crypto_order_book.
 */
public final class FragmentCryptoOrderBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clOrderBook;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivPoweredBy;

  /**
   * Typed as plain View, so a view of any class with the id layout_empty_state satisfies bind.
   * This field therefore offers only View methods.
   */
  @NonNull
  public final View layoutEmptyState;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvOrderBook;

  /**
   * This class only holds the shimmer reference and neither starts nor stops its effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOrderBook;

  @NonNull
  public final AppCompatTextView tvAsk;

  @NonNull
  public final AppCompatTextView tvBid;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvLicencedByDesc;

  @NonNull
  public final AppCompatTextView tvMid;

  @NonNull
  public final AppCompatTextView tvSell;

  private FragmentCryptoOrderBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout,
      @NonNull ConstraintLayout clOrderBook,
      @NonNull ConstraintLayout clParent,
      @NonNull AppCompatImageView ivPoweredBy,
      @NonNull View layoutEmptyState,
      @NonNull RecyclerView rvOrderBook,
      @NonNull ShimmerFrameLayout shimmerOrderBook,
      @NonNull AppCompatTextView tvAsk,
      @NonNull AppCompatTextView tvBid,
      @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvLicencedByDesc,
      @NonNull AppCompatTextView tvMid,
      @NonNull AppCompatTextView tvSell) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clOrderBook = clOrderBook;
    this.clParent = clParent;
    this.ivPoweredBy = ivPoweredBy;
    this.layoutEmptyState = layoutEmptyState;
    this.rvOrderBook = rvOrderBook;
    this.shimmerOrderBook = shimmerOrderBook;
    this.tvAsk = tvAsk;
    this.tvBid = tvBid;
    this.tvBuy = tvBuy;
    this.tvLicencedByDesc = tvLicencedByDesc;
    this.tvMid = tvMid;
    this.tvSell = tvSell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false so that inflate returns the layout root that bind searches. Passing
   * attachToParent as true therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentCryptoOrderBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_order_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with all 13 ids beneath it. Lookups run in field order, and
   * the first null stops the search.
   */
  @NonNull
  public static FragmentCryptoOrderBookBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      ConstraintLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_order_book;
      ConstraintLayout clOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (clOrderBook == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.iv_powered_by;
      AppCompatImageView ivPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredBy == null) {
        break missingId;
      }

      // The local is a plain View, so this lookup can fail only by the view being absent, never by
      // ClassCastException.
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.rv_order_book;
      RecyclerView rvOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderBook == null) {
        break missingId;
      }

      id = R.id.shimmer_order_book;
      ShimmerFrameLayout shimmerOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOrderBook == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      AppCompatTextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_bid;
      AppCompatTextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // Example: if every id through tv_buy resolves but tv_licenced_by_desc does not, the break
      // leaves id at this value. The two remaining lookups are never run.
      id = R.id.tv_licenced_by_desc;
      AppCompatTextView tvLicencedByDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencedByDesc == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      AppCompatTextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      AppCompatTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }
      // Reached only when all 13 lookups succeeded. The root is cast to ConstraintLayout only at
      // this point.
      return new FragmentCryptoOrderBookBinding((ConstraintLayout) rootView, appBarLayout, clOrderBook, clParent, ivPoweredBy, layoutEmptyState, rvOrderBook, shimmerOrderBook, tvAsk, tvBid, tvBuy, tvLicencedByDesc, tvMid, tvSell);
    }
    // Converts the failing id to its package:id/entry name. Resources.NotFoundException is thrown
    // instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
