/*
 * Wraps the inflated view tree of the plan details screen in typed fields so callers reach each
 * view without their own lookups. Both inflate methods end in bind, which resolves eighteen child
 * views under the root in a fixed order, wraps the included header in its own binding and passes
 * everything to the private constructor. The first view not found aborts binding with an exception
 * naming its id. A finished instance only holds these references and keeps no other state.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_elda_vel_details: a gold instalment plan's status and progress,
 * its next payment, its description and invoice, its banner, the schedule link and the cancel button.
 */
public final class ActivityEldaVelDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and returned by getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout clViewLoanSchedule;

  /**
   * A ConstraintLayout Group holds no views of its own; setting its visibility applies that
   * visibility to each view the layout lists for it.
   */
  @NonNull
  public final Group groupBtnCancel;

  /**
   * The binding object of the included header, not a view; its own fields give the header's views
   * and its getRoot gives the header root.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayoutCompat llInvoiceDetail;

  @NonNull
  public final ProgressBar progressBarLoan;

  /**
   * A library container that draws an animated shimmer over its children; the animation is driven
   * through this view's own methods, not by the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView tvBannerClick;

  @NonNull
  public final AppCompatTextView tvBannerDesc;

  @NonNull
  public final AppCompatTextView tvBannerTitle;

  @NonNull
  public final AppCompatTextView tvInstallmentNumber;

  @NonNull
  public final AppCompatTextView tvNextPaymentAmount;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalMonths;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private ActivityEldaVelDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCancel, @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clMainLayout, @NonNull ConstraintLayout clViewLoanSchedule, @NonNull Group groupBtnCancel, @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout, @NonNull AppCompatImageView ivBanner, @NonNull LinearLayout llDescription, @NonNull LinearLayoutCompat llInvoiceDetail, @NonNull ProgressBar progressBarLoan, @NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatTextView tvBannerClick, @NonNull AppCompatTextView tvBannerDesc, @NonNull AppCompatTextView tvBannerTitle, @NonNull AppCompatTextView tvInstallmentNumber, @NonNull AppCompatTextView tvNextPaymentAmount, @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTotalMonths) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clBanner = clBanner;
    this.clMainLayout = clMainLayout;
    this.clViewLoanSchedule = clViewLoanSchedule;
    this.groupBtnCancel = groupBtnCancel;
    this.headerLayout = headerLayout;
    this.ivBanner = ivBanner;
    this.llDescription = llDescription;
    this.llInvoiceDetail = llInvoiceDetail;
    this.progressBarLoan = progressBarLoan;
    this.shimmer = shimmer;
    this.tvBannerClick = tvBannerClick;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerTitle = tvBannerTitle;
    this.tvInstallmentNumber = tvInstallmentNumber;
    this.tvNextPaymentAmount = tvNextPaymentAmount;
    this.tvStatus = tvStatus;
    this.tvTotalMonths = tvTotalMonths;
  }

  /**
   * Returns the same root on every call; the ConstraintLayout return type narrows ViewBinding's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEldaVelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; with attachToParent true the parent must not be null, or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityEldaVelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater, so the call returns the layout's own root, which
    // bind needs; a non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_elda_vel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so when a view is missing the exception comes after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEldaVelDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break out of this labeled block leaves id
    // naming the view that was not found, and the lines after the block use it.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; a null result breaks out to the error path.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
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
      // An included layout is found as a plain View and then handed to its own binding class,
      // which resolves the views inside it.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_invoice_detail;
      LinearLayoutCompat llInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.progress_bar_loan;
      ProgressBar progressBarLoan = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoan == null) {
        break missingId;
      }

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

      id = R.id.tv_banner_desc;
      AppCompatTextView tvBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDesc == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      AppCompatTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_installment_number;
      AppCompatTextView tvInstallmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentNumber == null) {
        break missingId;
      }

      id = R.id.tv_next_payment_amount;
      AppCompatTextView tvNextPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_months;
      AppCompatTextView tvTotalMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMonths == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityEldaVelDetailsBinding((ConstraintLayout) rootView, btnCancel, clBanner, clMainLayout, clViewLoanSchedule, groupBtnCancel, binding_headerLayout, ivBanner, llDescription, llInvoiceDetail, progressBarLoan, shimmer, tvBannerClick, tvBannerDesc, tvBannerTitle, tvInstallmentNumber, tvNextPaymentAmount, tvStatus, tvTotalMonths);
    }
    // Turns the numeric id back into its resource name; if cl_banner were the first missing view,
    // the message would end with a name of the form package:id/cl_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
