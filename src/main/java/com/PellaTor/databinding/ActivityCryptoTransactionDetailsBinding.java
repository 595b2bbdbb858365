/*
 * Binds the crypto transaction details screen: cancel and edit buttons, an info banner and an
 * order-details block, a header, a logo, a shimmer placeholder, a details list and quantity,
 * status and unit-price texts. inflate builds R.layout.activity_crypto_transaction_details with no
 * parent and hands the root to bind. bind checks eleven IDs in a fixed order and wraps
 * header_layout in its own binding. It builds the object on the ConstraintLayout root, and the
 * first missing ID stops it with a NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the transaction details screen. It has two same-typed pairs: btnCancel with
 * btnEdit, and clInfoBanner with clOrderDetails.
 */
public final class ActivityCryptoTransactionDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEdit;

  /**
   * Found by cl_info_banner among the root's descendants, so it is a different view from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clInfoBanner;

  @NonNull
  public final ConstraintLayout clOrderDetails;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * The shimmer placeholder and rvDetails are both held. The binding sets no visibility, so the
   * caller switches between them.
   */
  @NonNull
  public final ShimmerFrameLayout orderDetailsShimmer;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvStatusContent;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  /**
   * Arguments are assigned as given, with no checks. tvQuantity, tvStatusContent and tvUnitPrice
   * are also three adjacent AppCompatTextViews, so their order must match the fields too.
   */
  public ActivityCryptoTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnEdit,
      @NonNull ConstraintLayout clInfoBanner, @NonNull ConstraintLayout clOrderDetails,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView ivLogo, @NonNull ShimmerFrameLayout orderDetailsShimmer,
      @NonNull RecyclerView rvDetails, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvStatusContent, @NonNull AppCompatTextView tvUnitPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.clInfoBanner = clInfoBanner;
    this.clOrderDetails = clOrderDetails;
    this.headerLayout = headerLayout;
    this.ivLogo = ivLogo;
    this.orderDetailsShimmer = orderDetailsShimmer;
    this.rvDetails = rvDetails;
    this.tvQuantity = tvQuantity;
    this.tvStatusContent = tvStatusContent;
    this.tvUnitPrice = tvUnitPrice;
  }

  /**
   * Returns the ConstraintLayout root, not clInfoBanner or clOrderDetails.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    View root = inflater.inflate(R.layout.activity_crypto_transaction_details, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoTransactionDetailsBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so that on break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another type under cl_info_banner therefore throws ClassCastException instead of
      // the missing-view error.
      id = R.id.cl_info_banner;
      ConstraintLayout clInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (clInfoBanner == null) {
        break missingId;
      }

      id = R.id.cl_order_details;
      ConstraintLayout clOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetails == null) {
        break missingId;
      }

      // The header is wrapped at once, so its nested bind runs before iv_logo is looked up.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.order_details_shimmer;
      ShimmerFrameLayout orderDetailsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsShimmer == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      AppCompatTextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }
      // The arguments must follow the constructor's order, and the root must be a ConstraintLayout
      // or the cast throws.
      return new ActivityCryptoTransactionDetailsBinding((ConstraintLayout) rootView, btnCancel, btnEdit, clInfoBanner, clOrderDetails, binding_headerLayout, ivLogo, orderDetailsShimmer, rvDetails, tvQuantity, tvStatusContent, tvUnitPrice);
    }
    // For example, if btn_edit is absent, only btn_cancel has passed, and the message names
    // btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
