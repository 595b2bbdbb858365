/*
 * Wraps the inflated activity_stock_order_details layout in one object that holds a typed
 * reference to each of its sixteen public child views, so callers reach them as fields instead of
 * looking them up again. inflate builds the view tree and passes it to bind. bind is the only
 * place that resolves the ids, checks each one and calls the private constructor. The stock unit
 * price block is held as its own nested binding, built from the view found under stock_layout. A
 * layout that lacks any required id makes bind throw a NullPointerException naming that id, so a
 * partly filled instance is never returned.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_stock_order_details.
 */
public final class ActivityStockOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; kept private and reachable only through getRoot, which
   * returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatButton btnAmendOrder;

  @NonNull
  public final AppCompatButton btnCancelOrder;

  @NonNull
  public final AppCompatButton btnPalnCancel;

  @NonNull
  public final ConstraintLayout clTopBanner;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llMessageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding rather than a view: the included layout's own views are reached as fields of this
   * object, and it is bound while bind runs.
   */
  @NonNull
  public final LayoutGlobalStockUnitPriceBinding stockLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvRefreshText;

  @NonNull
  public final AppCompatTextView tvTopBannerInfo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and each final field is set exactly once.
   */
  private ActivityStockOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv,
      @NonNull AppCompatButton btnAmendOrder,
      @NonNull AppCompatButton btnCancelOrder,
      @NonNull AppCompatButton btnPalnCancel,
      @NonNull ConstraintLayout clTopBanner,
      @NonNull AppCompatTextView headerTv,
      @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llMessageLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutGlobalStockUnitPriceBinding stockLayout,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvRefreshText,
      @NonNull AppCompatTextView tvTopBannerInfo) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnAmendOrder = btnAmendOrder;
    this.btnCancelOrder = btnCancelOrder;
    this.btnPalnCancel = btnPalnCancel;
    this.clTopBanner = clTopBanner;
    this.headerTv = headerTv;
    this.ivArrow = ivArrow;
    this.llBottomLayout = llBottomLayout;
    this.llMessageLayout = llMessageLayout;
    this.recyclerView = recyclerView;
    this.stockLayout = stockLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvMessage = tvMessage;
    this.tvQuantity = tvQuantity;
    this.tvRefreshText = tvRefreshText;
    this.tvTopBannerInfo = tvTopBannerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind; after inflate that tree has no parent until
    // the caller attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, and the root's layout_*
    // attributes are not applied against any parent, so the caller must add getRoot() to the
    // screen itself.
    View root = inflater.inflate(R.layout.activity_stock_order_details, null, false);
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from back_iv down to tv_top_banner_info; the first one not
   * found ends the search, so only that id is reported and later ids are never examined.
   */
  @NonNull
  public static ActivityStockOrderDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Labeled block used as an early exit: break missingId skips the return and falls through to
    // the throw below it.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_amend_order;
      AppCompatButton btnAmendOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAmendOrder == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      AppCompatButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_paln_cancel;
      AppCompatButton btnPalnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPalnCancel == null) {
        break missingId;
      }

      id = R.id.cl_top_banner;
      ConstraintLayout clTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTopBanner == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_message_layout;
      LinearLayout llMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMessageLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      // Fetched as a plain View because only the included layout's root is needed here; that root
      // is handed to the nested binding's own bind.
      View stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }
      // Runs before swipe_refresh is looked up, so if the nested bind throws, that exception
      // leaves bind before any of the later ids are checked.
      LayoutGlobalStockUnitPriceBinding binding_stockLayout = LayoutGlobalStockUnitPriceBinding.bind(stockLayout);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_refresh_text;
      AppCompatTextView tvRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshText == null) {
        break missingId;
      }

      id = R.id.tv_top_banner_info;
      AppCompatTextView tvTopBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBannerInfo == null) {
        break missingId;
      }
      // The cast assumes the root is a ConstraintLayout; a root of any other class throws
      // ClassCastException here even when every child was found.
      return new ActivityStockOrderDetailsBinding((ConstraintLayout) rootView, backIv, btnAmendOrder, btnCancelOrder, btnPalnCancel, clTopBanner, headerTv, ivArrow, llBottomLayout, llMessageLayout, recyclerView, binding_stockLayout, swipeRefresh, tvMessage, tvQuantity, tvRefreshText, tvTopBannerInfo);
    }
    // getResourceName returns the full package:type/entry form, so a missing back_iv gives a
    // message that ends in id/back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, but a layout that does not match this class fails
    // at bind time rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
