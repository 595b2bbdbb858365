/*
 * Binds the activity_funds_buy_bank layout to typed fields under a ConstraintLayout root: account
 * details, copy labels, instruction lists, a payment proof area and action buttons. inflate
 * creates the tree without a parent and hands it to bind. bind checks each required id in a fixed
 * order and throws naming the first absent one. Most views go through the constructor. The two
 * Group fields, layoutDetails and layoutTransaction, are looked up last and assigned to the new
 * instance afterwards, so they are mutable and outside the constructor's parameter list.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityFundsBuyBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountIconIv;

  @NonNull
  public final AppCompatTextView accountNameTv;

  /**
   * accountNoTextTv and accountNoValueTv are separate views of one type, and the constructor ties
   * them to fields only by position, so a swap compiles.
   */
  @NonNull
  public final AppCompatTextView accountNoTextTv;

  @NonNull
  public final AppCompatTextView accountNoValueTv;

  @NonNull
  public final AppCompatTextView beforeDateTextTv;

  /**
   * A ConstraintLayout child found under bottom_layout, distinct from rootView and clMainLayout,
   * which share its type.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Another ConstraintLayout child, looked up under cl_main_layout. It and the other container
   * fields are only references and hold no state of their own in this class.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout communityCons;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * The binding sets no visibility on this or any other view; what is shown is decided by the code
   * that uses these fields.
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView or on vaDescRv, so the
   * caller must set both or the list draws nothing.
   */
  @NonNull
  public final RecyclerView communityDescRv;

  @NonNull
  public final AppCompatTextView communityDescText;

  @NonNull
  public final AppCompatTextView completePaymentTextTv;

  @NonNull
  public final ConstraintLayout confirmPaymentLayout;

  /**
   * One of two AppCompatButton fields: continueBtn is checked early in bind, and proceedButton
   * near the end.
   */
  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final ConstraintLayout fourthItemCons;

  /**
   * The three copy fields are text views, not buttons, so click handling must be set on them
   * directly. They share one type and are told apart only by id in bind and by position in the
   * constructor.
   */
  @NonNull
  public final AppCompatTextView fundBankTopUpAccountNoCopyButton;

  @NonNull
  public final AppCompatTextView fundBankTopUpOrderNoCopyButton;

  @NonNull
  public final AppCompatTextView fundBankTopUpTotalNoCopyButton;

  @NonNull
  public final AppCompatImageView icCircleFourth;

  /**
   * The binding attaches no click listener here, so any action on tap depends on the caller
   * setting one.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * Two separate warning text views are bound, one under each id. Both are required, so the layout
   * must contain both even if only one is shown.
   */
  @NonNull
  public final AppCompatTextView makeSureYouAreTranferingToRightAccountInUsdText;

  @NonNull
  public final AppCompatTextView makeSureYouAreTranferingToRightAccountText;

  @NonNull
  public final AppCompatTextView orderValueTextTv;

  @NonNull
  public final AppCompatTextView paymentAccountNameTv;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references. A
   * referenced view's own visibility can be overridden by the group's on the next layout.
   */
  @NonNull
  public final Group paymentProofGroup;

  @NonNull
  public final AppCompatImageView paymentProofIv;

  /**
   * A CardView, a type no other field has, so a misplaced argument here fails to compile.
   */
  @NonNull
  public final CardView paymentProofLayout;

  @NonNull
  public final AppCompatTextView pleaseIncludeYourOrderNoText;

  @NonNull
  public final AppCompatTextView pluangFundBankTopUpBeforeDateTv;

  @NonNull
  public final AppCompatTextView purchaseOrderCompletedTextTv;

  @NonNull
  public final AppCompatTextView totalValueTextTv;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView useAccountDenominationInIdr;

  @NonNull
  public final RecyclerView vaDescRv;

  @NonNull
  public final AppCompatTextView vaTitleTv;

  @NonNull
  public final ConstraintLayout virtualAccountInstructionCons;

  @NonNull
  public final AppCompatTextView warningTextTv;

  /** The order's processing info and the transfer instructions, each opened by its header. */
  public Group layoutDetails;

  public Group layoutTransaction;

  /**
   * A second AppCompatButton beside continueBtn; the two are separate constructor arguments of the
   * same type.
   */
  @NonNull
  public final AppCompatButton proceedButton;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Every parameter is stored unchanged in the field of the same name, and no view is looked up or
   * checked here. With so many AppCompatTextView parameters in a row, the argument list in bind is
   * the only place that keeps each view with its field.
   */
  public ActivityFundsBuyBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountIconIv,
      @NonNull AppCompatTextView accountNameTv, @NonNull AppCompatTextView accountNoTextTv,
      @NonNull AppCompatTextView accountNoValueTv, @NonNull AppCompatTextView beforeDateTextTv,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clMainLayout,
      @NonNull ConstraintLayout communityCons, @NonNull ConstraintLayout summaryLayout,
      @NonNull ConstraintLayout errorLayout, @NonNull RecyclerView communityDescRv,
      @NonNull AppCompatTextView communityDescText, @NonNull AppCompatTextView completePaymentTextTv,
      @NonNull ConstraintLayout confirmPaymentLayout, @NonNull AppCompatButton continueBtn,
      @NonNull ConstraintLayout fourthItemCons, @NonNull AppCompatTextView fundBankTopUpAccountNoCopyButton,
      @NonNull AppCompatTextView fundBankTopUpOrderNoCopyButton, @NonNull AppCompatTextView fundBankTopUpTotalNoCopyButton,
      @NonNull AppCompatImageView icCircleFourth, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView makeSureYouAreTranferingToRightAccountInUsdText,
      @NonNull AppCompatTextView makeSureYouAreTranferingToRightAccountText, @NonNull AppCompatTextView orderValueTextTv,
      @NonNull AppCompatTextView paymentAccountNameTv, @NonNull Group paymentProofGroup,
      @NonNull AppCompatImageView paymentProofIv, @NonNull CardView paymentProofLayout,
      @NonNull AppCompatTextView pleaseIncludeYourOrderNoText, @NonNull AppCompatTextView pluangFundBankTopUpBeforeDateTv,
      @NonNull AppCompatTextView purchaseOrderCompletedTextTv, @NonNull AppCompatTextView totalValueTextTv,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView useAccountDenominationInIdr,
      @NonNull RecyclerView vaDescRv, @NonNull AppCompatTextView vaTitleTv,
      @NonNull ConstraintLayout virtualAccountInstructionCons, @NonNull AppCompatTextView warningTextTv,
      @NonNull AppCompatButton proceedButton,
      @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.accountIconIv = accountIconIv;
    this.accountNameTv = accountNameTv;
    this.accountNoTextTv = accountNoTextTv;
    this.accountNoValueTv = accountNoValueTv;
    this.beforeDateTextTv = beforeDateTextTv;
    this.bottomLayout = bottomLayout;
    this.clMainLayout = clMainLayout;
    this.communityCons = communityCons;
    this.summaryLayout = summaryLayout;
    this.errorLayout = errorLayout;
    this.communityDescRv = communityDescRv;
    this.communityDescText = communityDescText;
    this.completePaymentTextTv = completePaymentTextTv;
    this.confirmPaymentLayout = confirmPaymentLayout;
    this.continueBtn = continueBtn;
    this.fourthItemCons = fourthItemCons;
    this.fundBankTopUpAccountNoCopyButton = fundBankTopUpAccountNoCopyButton;
    this.fundBankTopUpOrderNoCopyButton = fundBankTopUpOrderNoCopyButton;
    this.fundBankTopUpTotalNoCopyButton = fundBankTopUpTotalNoCopyButton;
    this.icCircleFourth = icCircleFourth;
    this.ivBack = ivBack;
    this.arrowIcon = arrowIcon;
    this.makeSureYouAreTranferingToRightAccountInUsdText = makeSureYouAreTranferingToRightAccountInUsdText;
    this.makeSureYouAreTranferingToRightAccountText = makeSureYouAreTranferingToRightAccountText;
    this.orderValueTextTv = orderValueTextTv;
    this.paymentAccountNameTv = paymentAccountNameTv;
    this.paymentProofGroup = paymentProofGroup;
    this.paymentProofIv = paymentProofIv;
    this.paymentProofLayout = paymentProofLayout;
    this.pleaseIncludeYourOrderNoText = pleaseIncludeYourOrderNoText;
    this.pluangFundBankTopUpBeforeDateTv = pluangFundBankTopUpBeforeDateTv;
    this.purchaseOrderCompletedTextTv = purchaseOrderCompletedTextTv;
    this.totalValueTextTv = totalValueTextTv;
    this.tvHeading = tvHeading;
    this.useAccountDenominationInIdr = useAccountDenominationInIdr;
    this.vaDescRv = vaDescRv;
    this.vaTitleTv = vaTitleTv;
    this.virtualAccountInstructionCons = virtualAccountInstructionCons;
    this.warningTextTv = warningTextTv;
    this.proceedButton = proceedButton;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the ConstraintLayout stored by the constructor, which bind makes the cast root of the
   * searched tree; this is the view the caller attaches.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsBuyBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are not applied and
    // the caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_funds_buy_bank, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityFundsBuyBankBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just made, so a break reports that one. For example, if
    // tv_heading and va_title_tv are both missing, only tv_heading is named, since the search
    // stops at the first break.
    missingId: {
      id = R.id.account_icon_iv;
      AppCompatImageView accountIconIv = ViewBindings.findChildViewById(rootView, id);
      if (accountIconIv == null) {
        break missingId;
      }

      id = R.id.account_name_tv;
      AppCompatTextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.account_no_text_tv;
      AppCompatTextView accountNoTextTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNoTextTv == null) {
        break missingId;
      }

      id = R.id.account_no_value_tv;
      AppCompatTextView accountNoValueTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNoValueTv == null) {
        break missingId;
      }

      id = R.id.before_date_text_tv;
      AppCompatTextView beforeDateTextTv = ViewBindings.findChildViewById(rootView, id);
      if (beforeDateTextTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_main_layout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.community_cons;
      ConstraintLayout communityCons = ViewBindings.findChildViewById(rootView, id);
      if (communityCons == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The assignment types the result as RecyclerView. If the view with this id is of another
      // type, the generic lookup's cast fails with ClassCastException at this line instead of
      // returning null.
      id = R.id.community_desc_rv;
      RecyclerView communityDescRv = ViewBindings.findChildViewById(rootView, id);
      if (communityDescRv == null) {
        break missingId;
      }

      id = R.id.community_desc_text;
      AppCompatTextView communityDescText = ViewBindings.findChildViewById(rootView, id);
      if (communityDescText == null) {
        break missingId;
      }

      id = R.id.complete_payment_text_tv;
      AppCompatTextView completePaymentTextTv = ViewBindings.findChildViewById(rootView, id);
      if (completePaymentTextTv == null) {
        break missingId;
      }

      id = R.id.confirm_payment_layout;
      ConstraintLayout confirmPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPaymentLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.fourth_item_cons;
      ConstraintLayout fourthItemCons = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemCons == null) {
        break missingId;
      }

      // The three copy labels are looked up one after another: account number, order number, then
      // total. A missing one stops the search before the rest are looked up.
      id = R.id.fund_bank_top_up_account_no_copy_button;
      AppCompatTextView fundBankTopUpAccountNoCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (fundBankTopUpAccountNoCopyButton == null) {
        break missingId;
      }

      id = R.id.fund_bank_top_up_order_no_copy_button;
      AppCompatTextView fundBankTopUpOrderNoCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (fundBankTopUpOrderNoCopyButton == null) {
        break missingId;
      }

      id = R.id.fund_bank_top_up_total_no_copy_button;
      AppCompatTextView fundBankTopUpTotalNoCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (fundBankTopUpTotalNoCopyButton == null) {
        break missingId;
      }

      id = R.id.ic_circle_fourth;
      AppCompatImageView icCircleFourth = ViewBindings.findChildViewById(rootView, id);
      if (icCircleFourth == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.make_sure_you_are_tranfering_to_right_account_in_usd_text;
      AppCompatTextView makeSureYouAreTranferingToRightAccountInUsdText = ViewBindings.findChildViewById(rootView, id);
      if (makeSureYouAreTranferingToRightAccountInUsdText == null) {
        break missingId;
      }

      id = R.id.make_sure_you_are_tranfering_to_right_account_text;
      AppCompatTextView makeSureYouAreTranferingToRightAccountText = ViewBindings.findChildViewById(rootView, id);
      if (makeSureYouAreTranferingToRightAccountText == null) {
        break missingId;
      }

      id = R.id.order_value_text_tv;
      AppCompatTextView orderValueTextTv = ViewBindings.findChildViewById(rootView, id);
      if (orderValueTextTv == null) {
        break missingId;
      }

      id = R.id.payment_account_name_tv;
      AppCompatTextView paymentAccountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountNameTv == null) {
        break missingId;
      }

      // Found with the same child lookup as ordinary views, since a Group is itself a view in the
      // hierarchy.
      id = R.id.payment_proof_group;
      Group paymentProofGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentProofGroup == null) {
        break missingId;
      }

      id = R.id.payment_proof_iv;
      AppCompatImageView paymentProofIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentProofIv == null) {
        break missingId;
      }

      // The card is bound separately from paymentProofGroup and paymentProofIv. Hiding the group
      // affects the card only if the group references it in the layout.
      id = R.id.payment_proof_layout;
      CardView paymentProofLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentProofLayout == null) {
        break missingId;
      }

      id = R.id.please_include_your_order_no_text;
      AppCompatTextView pleaseIncludeYourOrderNoText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseIncludeYourOrderNoText == null) {
        break missingId;
      }

      id = R.id.pluang_fund_bank_top_up_before_date_tv;
      AppCompatTextView pluangFundBankTopUpBeforeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (pluangFundBankTopUpBeforeDateTv == null) {
        break missingId;
      }

      id = R.id.purchase_order_completed_text_tv;
      AppCompatTextView purchaseOrderCompletedTextTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrderCompletedTextTv == null) {
        break missingId;
      }

      id = R.id.total_value_text_tv;
      AppCompatTextView totalValueTextTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextTv == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.use_account_denomination_in_idr;
      AppCompatTextView useAccountDenominationInIdr = ViewBindings.findChildViewById(rootView, id);
      if (useAccountDenominationInIdr == null) {
        break missingId;
      }

      id = R.id.va_desc_rv;
      RecyclerView vaDescRv = ViewBindings.findChildViewById(rootView, id);
      if (vaDescRv == null) {
        break missingId;
      }

      id = R.id.va_title_tv;
      AppCompatTextView vaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vaTitleTv == null) {
        break missingId;
      }

      id = R.id.virtual_account_instruction_cons;
      ConstraintLayout virtualAccountInstructionCons = ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountInstructionCons == null) {
        break missingId;
      }

      id = R.id.warning_text_tv;
      AppCompatTextView warningTextTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTextTv == null) {
        break missingId;
      }

      // proceed_button, tv_order_number and tv_total are checked after all the views above, so
      // their absence is reported only when every earlier id is present.
      id = R.id.proceed_button;
      AppCompatButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }
      // The two groups are checked last, so a layout missing layout_details fails here after every
      // constructor argument has been found.
      id = R.id.layout_details;
      Group layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_transaction;
      Group layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }
      // The binding is built before the groups are assigned, so at this point its layoutDetails
      // and layoutTransaction are still null.
      ActivityFundsBuyBankBinding binding = new ActivityFundsBuyBankBinding((ConstraintLayout) rootView, accountIconIv, accountNameTv, accountNoTextTv, accountNoValueTv, beforeDateTextTv, bottomLayout, clMainLayout, communityCons, summaryLayout, errorLayout, communityDescRv, communityDescText, completePaymentTextTv, confirmPaymentLayout, continueBtn, fourthItemCons, fundBankTopUpAccountNoCopyButton, fundBankTopUpOrderNoCopyButton, fundBankTopUpTotalNoCopyButton, icCircleFourth, ivBack, arrowIcon, makeSureYouAreTranferingToRightAccountInUsdText, makeSureYouAreTranferingToRightAccountText, orderValueTextTv, paymentAccountNameTv, paymentProofGroup, paymentProofIv, paymentProofLayout, pleaseIncludeYourOrderNoText, pluangFundBankTopUpBeforeDateTv, purchaseOrderCompletedTextTv, totalValueTextTv, tvHeading, useAccountDenominationInIdr, vaDescRv, vaTitleTv, virtualAccountInstructionCons, warningTextTv, proceedButton, tvOrderNumber, tvTotal);
      // Assigned after construction because the constructor has no parameters for them. Dropping
      // either line leaves that field null on every instance bind returns.
      binding.layoutDetails = layoutDetails;
      binding.layoutTransaction = layoutTransaction;
      return binding;
    }
    // For example, a missing layout_transaction gives a message ending in id/layout_transaction,
    // with the resource package before the colon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
