package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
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
  public final ConstraintLayout clCustomerSupport;

  @NonNull
  public final ConstraintLayout clOrderDetails;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ShimmerFrameLayout orderDetailsShimmer;

  @NonNull
  public final RecyclerView rvDetails;

  private ActivityCryptoWalletOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomerSupport,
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoWalletOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_crypto_wallet_order_details, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoWalletOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_customer_support;
      ConstraintLayout clCustomerSupport = ViewBindings.findChildViewById(rootView, id);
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
      return new ActivityCryptoWalletOrderDetailsBinding((ConstraintLayout) rootView, clCustomerSupport, clOrderDetails, binding_headerLayout, orderDetailsShimmer, rvDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
