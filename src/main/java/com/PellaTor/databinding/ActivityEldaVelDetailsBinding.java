package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_elda_vel_details.
 */
public final class ActivityEldaVelDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout clViewLoanSchedule;

  @NonNull
  public final Group groupBtnCancel;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView tvBannerClick;

  @NonNull
  public final AppCompatTextView tvNextPaymentAmount;

  private ActivityEldaVelDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel,
      @NonNull ConstraintLayout clMainLayout,
      @NonNull ConstraintLayout clViewLoanSchedule,
      @NonNull Group groupBtnCancel,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView tvBannerClick,
      @NonNull AppCompatTextView tvNextPaymentAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clMainLayout = clMainLayout;
    this.clViewLoanSchedule = clViewLoanSchedule;
    this.groupBtnCancel = groupBtnCancel;
    this.headerLayout = headerLayout;
    this.shimmer = shimmer;
    this.tvBannerClick = tvBannerClick;
    this.tvNextPaymentAmount = tvNextPaymentAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEldaVelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_elda_vel_details, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityEldaVelDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_main_layout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.cl_view_loan_schedule;
      ConstraintLayout clViewLoanSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clViewLoanSchedule == null) {
        break missingId;
      }

      id = R.id.group_btn_cancel;
      Group groupBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnCancel == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_banner_click;
      AppCompatTextView tvBannerClick = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerClick == null) {
        break missingId;
      }

      id = R.id.tv_next_payment_amount;
      AppCompatTextView tvNextPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPaymentAmount == null) {
        break missingId;
      }
      return new ActivityEldaVelDetailsBinding((ConstraintLayout) rootView, btnCancel, clMainLayout, clViewLoanSchedule, groupBtnCancel, binding_headerLayout, shimmer, tvBannerClick, tvNextPaymentAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
