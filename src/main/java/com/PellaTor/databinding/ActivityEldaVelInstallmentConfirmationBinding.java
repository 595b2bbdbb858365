/*
 * Maps the installment confirmation layout onto fields: three Lottie animation views, seven text
 * views, a nested SwipeLayout and a back-button header binding, all under the root. inflate
 * inflates activity_elda_vel_installment_confirmation with no parent and defers to bind. bind
 * checks twelve ids in a fixed order and throws a NullPointerException naming the first absent
 * one. It builds the binding only when all twelve resolve.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * The root is itself a SwipeLayout, and swipeToProceed is a second parameter of the same type;
 * getRoot returns whichever instance is passed first.
 */
public final class ActivityEldaVelInstallmentConfirmationBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SwipeLayout swipeToProceed;

  @NonNull
  public final AppCompatTextView adminFeeTv;

  @NonNull
  public final AppCompatTextView firstPaymentTv;

  @NonNull
  public final AppCompatTextView initialDepositTv;

  @NonNull
  public final LottieAnimationView iv;

  @NonNull
  public final AppCompatTextView loanIdValue;

  @NonNull
  public final AppCompatTextView loanValueTv;

  @NonNull
  public final AppCompatTextView monthlyInstallmentValueTv;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatTextView tv4;

  /**
   * Despite sharing a prefix with swipeToProceed, this is a LottieAnimationView, not a
   * SwipeLayout.
   */
  @NonNull
  public final LottieAnimationView swipeToComplete;

  /**
   * Takes thirteen views, starting with adminFeeTv after the root and ending with swipeToComplete.
   * This order matches neither the field order nor bind's lookup order. With seven
   * AppCompatTextView and three LottieAnimationView parameters, swapping two of the same type
   * still compiles.
   */
  public ActivityEldaVelInstallmentConfirmationBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatTextView adminFeeTv, @NonNull AppCompatTextView firstPaymentTv,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatTextView initialDepositTv, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView loanIdValue, @NonNull AppCompatTextView loanValueTv,
      @NonNull AppCompatTextView monthlyInstallmentValueTv, @NonNull SwipeLayout swipeToProceed,
      @NonNull LottieAnimationView iv, @NonNull AppCompatTextView tv4,
      @NonNull LottieAnimationView swipeToComplete) {
    this.rootView = rootView;
    this.adminFeeTv = adminFeeTv;
    this.firstPaymentTv = firstPaymentTv;
    this.header = header;
    this.initialDepositTv = initialDepositTv;
    this.animationView = animationView;
    this.loanIdValue = loanIdValue;
    this.loanValueTv = loanValueTv;
    this.monthlyInstallmentValueTv = monthlyInstallmentValueTv;
    this.swipeToProceed = swipeToProceed;
    this.iv = iv;
    this.tv4 = tv4;
    this.swipeToComplete = swipeToComplete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEldaVelInstallmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The only inflate takes no parent, so the root comes back unattached and without container
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_elda_vel_installment_confirmation, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityEldaVelInstallmentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the block knows which view was absent. For
    // example, if animation_view and swipe_to_proceed are found but admin_fee_tv is not, the
    // exception names admin_fee_tv.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees, never the root itself.
      // So this finds a nested SwipeLayout even though the root is also a SwipeLayout.
      id = R.id.swipe_to_proceed;
      SwipeLayout swipeToProceed = ViewBindings.findChildViewById(rootView, id);
      if (swipeToProceed == null) {
        break missingId;
      }

      id = R.id.admin_fee_tv;
      AppCompatTextView adminFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (adminFeeTv == null) {
        break missingId;
      }

      id = R.id.first_payment_tv;
      AppCompatTextView firstPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentTv == null) {
        break missingId;
      }

      id = R.id.initial_deposit_tv;
      AppCompatTextView initialDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (initialDepositTv == null) {
        break missingId;
      }

      id = R.id.iv;
      LottieAnimationView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.loan_id_value;
      AppCompatTextView loanIdValue = ViewBindings.findChildViewById(rootView, id);
      if (loanIdValue == null) {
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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // header is an include: the View found by R.id.header is wrapped by
      // HeaderLayoutBackButtonTextCenterBinding.bind, and only the resulting binding is kept.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }
      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a SwipeLayout.
      return new ActivityEldaVelInstallmentConfirmationBinding((SwipeLayout) rootView, adminFeeTv, firstPaymentTv, binding_header, initialDepositTv, animationView, loanIdValue, loanValueTv, monthlyInstallmentValueTv, swipeToProceed, iv, tv4, swipeToComplete);
    }
    // Reached only by a break. The resource name of the failed id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
