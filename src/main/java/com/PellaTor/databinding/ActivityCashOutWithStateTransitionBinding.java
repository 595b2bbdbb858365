/*
 * Builds the cash-out status screen from its layout resource. inflate creates the view tree with
 * no parent. bind finds each required child by ID and passes them, with the cast root, to the
 * constructor, which keeps them in final fields. bind stops at the first child it cannot find and
 * throws a NullPointerException naming that ID, so a binding it returns holds every view. The
 * header is an included layout, so it is kept as its own binding class rather than as a bare view.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerWithButtonLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Generated Databinding-class for layout: activity_cash_out_with_state_transition.xml
 */
public final class ActivityCashOutWithStateTransitionBinding implements ViewBinding {
  /**
   * The root view, which getRoot returns. bind fills it by casting the view it was given, so a
   * root of any other class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnRequestRefund;

  @NonNull
  public final ShimmerFrameLayout cashOutShimmerLayout;

  @NonNull
  public final CustomBannerWithButtonLayout clCustomerSupport;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; it does not hold
   * them as children.
   */
  @NonNull
  public final Group groupBcaRefundButton;

  @NonNull
  public final Group secondGroup;

  /**
   * A binding for the included header, not a view; reach the header's own views through its
   * fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final LinearLayoutCompat secondContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView tvCashOutStatus;

  public ActivityCashOutWithStateTransitionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnRequestRefund,
      @NonNull ShimmerFrameLayout cashOutShimmerLayout,
      @NonNull CustomBannerWithButtonLayout clCustomerSupport, @NonNull Group groupBcaRefundButton,
      @NonNull Group secondGroup, @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull LinearLayoutCompat mainLayout, @NonNull LinearLayoutCompat secondContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView tvCashOutStatus) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.btnRequestRefund = btnRequestRefund;
    this.cashOutShimmerLayout = cashOutShimmerLayout;
    this.clCustomerSupport = clCustomerSupport;
    this.groupBcaRefundButton = groupBcaRefundButton;
    this.secondGroup = secondGroup;
    this.header = header;
    this.mainLayout = mainLayout;
    this.secondContainer = secondContainer;
    this.contentLayout = contentLayout;
    this.tvCashOutStatus = tvCashOutStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCashOutWithStateTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the layout's own root,
    // unattached, and ignores the root's layout_ attributes until a parent is supplied. The caller
    // must attach it, for example with setContentView.
    View root = inflater.inflate(R.layout.activity_cash_out_with_state_transition, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutWithStateTransitionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // view that was missing, and the code after the block turns that ID into the error.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. That null is what every check in this block tests.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_request_refund;
      AppCompatButton btnRequestRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRefund == null) {
        break missingId;
      }

      id = R.id.cash_out_shimmer_layout;
      ShimmerFrameLayout cashOutShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashOutShimmerLayout == null) {
        break missingId;
      }

      id = R.id.cl_customer_support;
      CustomBannerWithButtonLayout clCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerSupport == null) {
        break missingId;
      }

      id = R.id.group_bca_refund_button;
      Group groupBcaRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (groupBcaRefundButton == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound only after its container is found. The nested bind runs its own checks
      // and throws for any view missing inside the header, before this method goes on.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.main_layout;
      LinearLayoutCompat mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayoutCompat secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_status;
      AppCompatTextView tvCashOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutStatus == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeed. The two buttons share a type, and so do the
      // two LinearLayoutCompats, so swapping them here would still compile; the argument order
      // must match the constructor.
      return new ActivityCashOutWithStateTransitionBinding((ConstraintLayout) rootView, btnContinue, btnRequestRefund, cashOutShimmerLayout, clCustomerSupport, groupBcaRefundButton, secondGroup, binding_header, mainLayout, secondContainer, contentLayout, tvCashOutStatus);
    }
    // getResourceName gives the ID's full resource name, so the message says which view the layout
    // lacks. Only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
