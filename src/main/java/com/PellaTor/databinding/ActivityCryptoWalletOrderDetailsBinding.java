/*
 * Resolves the views of the order-details screen once and exposes them as fields. inflate builds
 * the tree with no parent and passes it to bind, which must find five required children or throw.
 * Only then does the private constructor run, storing those five and resolving fourteen more with
 * plain findViewById. None of those fourteen is checked, so each is null when the layout lacks its
 * ID. rvOrderDetails and rvDetails both hold the same RecyclerView.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_crypto_wallet_order_details.
 */
public final class ActivityCryptoWalletOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clCustomerSupport;

  @NonNull
  public final ConstraintLayout clOrderDetails;

  /**
   * The header is held as its own binding, so its inner views are reached through headerLayout
   * rather than through fields of this class.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ShimmerFrameLayout orderDetailsShimmer;

  @NonNull
  public final RecyclerView rvDetails;

  /** The detail's views, under the names CryptoWalletOrderDetailsObserver reads. */
  public final RecyclerView rvOrderDetails;
  public final AppCompatTextView tvQuantity;
  public final AppCompatTextView tvCurrentValue;
  public final AppCompatImageView ivLogo;
  public final AppCompatTextView tvAddress;
  public final AppCompatTextView tvAddressKey;
  public final AppCompatTextView tvName;
  public final AppCompatImageView ivAddressLogo;
  public final AppCompatTextView tvBlockExplorer;
  public final AppCompatImageView ivBlockExplorer;
  public final ConstraintLayout clTransactionBlocked;
  public final AppCompatTextView tvTransactionBlockedText;
  public final ConstraintLayout clBanner;
  public final AppCompatTextView tvBannerText;
  public final AppCompatImageView ivBannerArrow;

  private ActivityCryptoWalletOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clCustomerSupport,
      @NonNull ConstraintLayout clOrderDetails,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull ShimmerFrameLayout orderDetailsShimmer,
      @NonNull RecyclerView rvDetails) {
    this.rootView = rootView;
    this.clCustomerSupport = clCustomerSupport;
    this.clOrderDetails = clOrderDetails;
    this.headerLayout = headerLayout;
    this.orderDetailsShimmer = orderDetailsShimmer;
    this.rvDetails = rvDetails;
    // This is the same object as rvDetails, so an adapter or layout manager set through either
    // name applies to both.
    this.rvOrderDetails = rvDetails;
    // findViewById searches rootView and all its descendants, so these can resolve views nested at
    // any depth.
    this.tvQuantity = rootView.findViewById(R.id.tv_quantity);
    this.tvCurrentValue = rootView.findViewById(R.id.tv_current_value);
    this.ivLogo = rootView.findViewById(R.id.iv_logo);
    this.tvAddress = rootView.findViewById(R.id.tv_address);
    this.tvAddressKey = rootView.findViewById(R.id.tv_address_key);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.ivAddressLogo = rootView.findViewById(R.id.iv_address_logo);
    this.tvBlockExplorer = rootView.findViewById(R.id.tv_block_explorer);
    this.ivBlockExplorer = rootView.findViewById(R.id.iv_block_explorer);
    this.clTransactionBlocked = rootView.findViewById(R.id.cl_transaction_blocked);
    this.tvTransactionBlockedText = rootView.findViewById(R.id.tv_transaction_blocked_text);
    this.clBanner = rootView.findViewById(R.id.cl_banner);
    this.tvBannerText = rootView.findViewById(R.id.tv_banner_text);
    this.ivBannerArrow = rootView.findViewById(R.id.iv_banner_arrow);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoWalletOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller must
    // attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_crypto_wallet_order_details, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoWalletOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched. The exception therefore names the first missing view.
    missingId: {
      id = R.id.cl_customer_support;
      com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerSupport == null) {
        break missingId;
      }

      id = R.id.cl_order_details;
      ConstraintLayout clOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetails == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's own bind runs before the remaining lookups. Any exception it throws
      // propagates unchanged and skips them.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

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
      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCryptoWalletOrderDetailsBinding((ConstraintLayout) rootView, clCustomerSupport, clOrderDetails, binding_headerLayout, orderDetailsShimmer, rvDetails);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, the message ends in id/rv_details when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
