package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_create_elda_vel_installment.
 */
public final class ActivityCreateEldaVelInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReview;

  @NonNull
  public final ConstraintLayout clBannerTop;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final RecyclerView rvQuantity;

  @NonNull
  public final RecyclerView rvTenure;

  @NonNull
  public final AppCompatTextView tvFirstPayment;

  private ActivityCreateEldaVelInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReview,
      @NonNull ConstraintLayout clBannerTop,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull RecyclerView rvQuantity,
      @NonNull RecyclerView rvTenure,
      @NonNull AppCompatTextView tvFirstPayment) {
    this.rootView = rootView;
    this.btnReview = btnReview;
    this.clBannerTop = clBannerTop;
    this.header = header;
    this.rvQuantity = rvQuantity;
    this.rvTenure = rvTenure;
    this.tvFirstPayment = tvFirstPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEldaVelInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_create_elda_vel_installment, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEldaVelInstallmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_review;
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.cl_banner_top;
      ConstraintLayout clBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (clBannerTop == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.rv_quantity;
      RecyclerView rvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rvQuantity == null) {
        break missingId;
      }

      id = R.id.rv_tenure;
      RecyclerView rvTenure = ViewBindings.findChildViewById(rootView, id);
      if (rvTenure == null) {
        break missingId;
      }

      id = R.id.tv_first_payment;
      AppCompatTextView tvFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPayment == null) {
        break missingId;
      }
      return new ActivityCreateEldaVelInstallmentBinding((ConstraintLayout) rootView, btnReview, clBannerTop, binding_header, rvQuantity, rvTenure, tvFirstPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
