/*
 * Resolves the confirmation layout's views into final fields in one pass. Callers start at either
 * inflate overload. The one-argument form forwards to the three-argument form with no parent,
 * which inflates, optionally attaches and then calls bind. bind looks up fourteen required
 * children in order, wraps the header in its own binding, and throws a NullPointerException naming
 * the first missing one. Otherwise the private constructor stores them all.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_elda_vel_confirmation: the instalment plan's figures, the
 * cancellation banner, the terms line and the swipe that takes the plan.
 */
public final class ActivityEldaVelConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adminFeeTv;

  @NonNull
  public final AppCompatTextView bannerInfoTv;

  @NonNull
  public final AppCompatTextView downPaymentValueTv;

  @NonNull
  public final AppCompatTextView firstPaymentTv;

  /**
   * This is a nested header binding, built by HeaderLayoutBackButtonTextCenterBinding.bind from
   * the view with ID header.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatTextView informationTv;

  @NonNull
  public final AppCompatTextView initialDepositTv;

  @NonNull
  public final AppCompatTextView loanValueTv;

  @NonNull
  public final AppCompatTextView monthlyInstallmentValueTv;

  @NonNull
  public final LottieAnimationView orderProcessing;

  @NonNull
  public final AppCompatTextView quantityValueTv;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final AppCompatTextView tv2;

  /**
   * The constructor is private. bind is its only caller and passes each view only after that
   * view's null check.
   */
  private ActivityEldaVelConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView adminFeeTv, @NonNull AppCompatTextView bannerInfoTv, @NonNull AppCompatTextView downPaymentValueTv, @NonNull AppCompatTextView firstPaymentTv, @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull AppCompatTextView informationTv, @NonNull AppCompatTextView initialDepositTv, @NonNull AppCompatTextView loanValueTv, @NonNull AppCompatTextView monthlyInstallmentValueTv, @NonNull LottieAnimationView orderProcessing, @NonNull AppCompatTextView quantityValueTv, @NonNull SwipeLayout swipeLayout, @NonNull LottieAnimationView swipeToComplete, @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.adminFeeTv = adminFeeTv;
    this.bannerInfoTv = bannerInfoTv;
    this.downPaymentValueTv = downPaymentValueTv;
    this.firstPaymentTv = firstPaymentTv;
    this.header = header;
    this.informationTv = informationTv;
    this.initialDepositTv = initialDepositTv;
    this.loanValueTv = loanValueTv;
    this.monthlyInstallmentValueTv = monthlyInstallmentValueTv;
    this.orderProcessing = orderProcessing;
    this.quantityValueTv = quantityValueTv;
    this.swipeLayout = swipeLayout;
    this.swipeToComplete = swipeToComplete;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEldaVelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the root gets no layout params from a
    // container and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEldaVelConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_elda_vel_confirmation, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEldaVelConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out with id still set to the ID just searched, so the error names the
    // first missing view in this order.
    missingId: {
      id = R.id.admin_fee_tv;
      AppCompatTextView adminFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (adminFeeTv == null) {
        break missingId;
      }

      id = R.id.banner_info_tv;
      AppCompatTextView bannerInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoTv == null) {
        break missingId;
      }

      id = R.id.down_payment_value_tv;
      AppCompatTextView downPaymentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentValueTv == null) {
        break missingId;
      }

      id = R.id.first_payment_tv;
      AppCompatTextView firstPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentTv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged and skips the lookups that follow.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.information_tv;
      AppCompatTextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.initial_deposit_tv;
      AppCompatTextView initialDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (initialDepositTv == null) {
        break missingId;
      }

      id = R.id.loan_value_tv;
      AppCompatTextView loanValueTv = ViewBindings.findChildViewById(rootView, id);
      if (loanValueTv == null) {
        break missingId;
      }

      id = R.id.monthly_installment_value_tv;
      AppCompatTextView monthlyInstallmentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyInstallmentValueTv == null) {
        break missingId;
      }

      id = R.id.order_processing;
      LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.quantity_value_tv;
      AppCompatTextView quantityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityValueTv == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityEldaVelConfirmationBinding((ConstraintLayout) rootView, adminFeeTv, bannerInfoTv, downPaymentValueTv, firstPaymentTv, binding_header, informationTv, initialDepositTv, loanValueTv, monthlyInstallmentValueTv, orderProcessing, quantityValueTv, swipeLayout, swipeToComplete, tv2);
    }
    // This is reachable only by a break. For example, if monthly_installment_value_tv is absent,
    // the message ends with id/monthly_installment_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
