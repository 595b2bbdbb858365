/*
 * View binding for the top-up payment confirmation layout. inflate creates the layout against an
 * optional parent, attaches it only when asked, and passes it to bind. bind finds twenty-one
 * required children by id in a fixed order and binds the included header through
 * HeaderLayoutBackButtonTextCenterBinding. It then builds an immutable holder. The first missing
 * id stops the lookups and is reported in a NullPointerException.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.activity_bca_topup_payment_confirmation.
 */
public final class ActivityBcaTopupPaymentConfirmationBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts it without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bankDetailCons;

  @NonNull
  public final AppCompatImageView bankLogo;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * A CustomBannerLayout from the app's UI components, found by id like any other child.
   */
  @NonNull
  public final CustomBannerLayout clCustomerSupport;

  /**
   * The account number and sender name fields are bound as plain edit texts. The sender name field
   * also has its TextInputLayout bound separately below.
   */
  @NonNull
  public final AppCompatEditText etAccountNumber;

  @NonNull
  public final AppCompatEditText etSenderBankAccountName;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so those views show or hide together.
   */
  @NonNull
  public final Group groupBcaTransferAmountView;

  /**
   * The included header is held as its binding rather than as a View. Its inner views are reached
   * through this field.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivPaymentProof;

  @NonNull
  public final ConstraintLayout paymentProofLayout;

  /**
   * The TextInputLayout wrappers are separate fields from any edit text, so a hint or error set on
   * a wrapper and text read from a field use different references.
   */
  @NonNull
  public final TextInputLayout tilSenderBankAccountName;

  @NonNull
  public final TextInputLayout tilTransferDate;

  @NonNull
  public final AppCompatTextView transferNote;

  @NonNull
  public final AppCompatTextView tvAccountNameError;

  @NonNull
  public final AppCompatTextView tvBankName;

  /**
   * An ordinary text view. Nothing in this binding updates it; any countdown text is written by
   * its user.
   */
  @NonNull
  public final AppCompatTextView tvCompleteTransferTimer;

  @NonNull
  public final AppCompatTextView tvTransferAmountContent;

  @NonNull
  public final AppCompatTextView tvTransferAmountValue;

  @NonNull
  public final AppCompatTextView tvTransferDate;

  @NonNull
  public final AppCompatTextView tvUploadProofHint;

  @NonNull
  public final AppCompatTextView tvVerify;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private ActivityBcaTopupPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bankDetailCons,
      @NonNull AppCompatImageView bankLogo,
      @NonNull AppCompatButton btnContinue,
      @NonNull CustomBannerLayout clCustomerSupport,
      @NonNull AppCompatEditText etAccountNumber,
      @NonNull AppCompatEditText etSenderBankAccountName,
      @NonNull Group groupBcaTransferAmountView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView ivPaymentProof,
      @NonNull ConstraintLayout paymentProofLayout,
      @NonNull TextInputLayout tilSenderBankAccountName,
      @NonNull TextInputLayout tilTransferDate,
      @NonNull AppCompatTextView transferNote,
      @NonNull AppCompatTextView tvAccountNameError,
      @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvCompleteTransferTimer,
      @NonNull AppCompatTextView tvTransferAmountContent,
      @NonNull AppCompatTextView tvTransferAmountValue,
      @NonNull AppCompatTextView tvTransferDate,
      @NonNull AppCompatTextView tvUploadProofHint,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.bankDetailCons = bankDetailCons;
    this.bankLogo = bankLogo;
    this.btnContinue = btnContinue;
    this.clCustomerSupport = clCustomerSupport;
    this.etAccountNumber = etAccountNumber;
    this.etSenderBankAccountName = etSenderBankAccountName;
    this.groupBcaTransferAmountView = groupBcaTransferAmountView;
    this.headerLayout = headerLayout;
    this.ivPaymentProof = ivPaymentProof;
    this.paymentProofLayout = paymentProofLayout;
    this.tilSenderBankAccountName = tilSenderBankAccountName;
    this.tilTransferDate = tilTransferDate;
    this.transferNote = transferNote;
    this.tvAccountNameError = tvAccountNameError;
    this.tvBankName = tvBankName;
    this.tvCompleteTransferTimer = tvCompleteTransferTimer;
    this.tvTransferAmountContent = tvTransferAmountContent;
    this.tvTransferAmountValue = tvTransferAmountValue;
    this.tvTransferDate = tvTransferDate;
    this.tvUploadProofHint = tvUploadProofHint;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBcaTopupPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. Attach is false
    // here, so inflate returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_bca_topup_payment_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. Attaching happens
    // before bind, so a bind failure leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBcaTopupPaymentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labelled block on null, jumping to the throw below with id
    // still set to the missing view.
    missingId: {
      id = R.id.bank_detail_cons;
      ConstraintLayout bankDetailCons = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailCons == null) {
        break missingId;
      }

      id = R.id.bank_logo;
      AppCompatImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_customer_support;
      CustomBannerLayout clCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerSupport == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      AppCompatEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_sender_bank_account_name;
      AppCompatEditText etSenderBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etSenderBankAccountName == null) {
        break missingId;
      }

      // The Group is looked up like any view and must exist in the layout, even though it draws
      // nothing.
      id = R.id.group_bca_transfer_amount_view;
      Group groupBcaTransferAmountView = ViewBindings.findChildViewById(rootView, id);
      if (groupBcaTransferAmountView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's own bind runs here, between lookups, before iv_payment_proof is searched.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.iv_payment_proof;
      AppCompatImageView ivPaymentProof = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentProof == null) {
        break missingId;
      }

      id = R.id.payment_proof_layout;
      ConstraintLayout paymentProofLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentProofLayout == null) {
        break missingId;
      }

      id = R.id.til_sender_bank_account_name;
      TextInputLayout tilSenderBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tilSenderBankAccountName == null) {
        break missingId;
      }

      id = R.id.til_transfer_date;
      TextInputLayout tilTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (tilTransferDate == null) {
        break missingId;
      }

      id = R.id.transfer_note;
      AppCompatTextView transferNote = ViewBindings.findChildViewById(rootView, id);
      if (transferNote == null) {
        break missingId;
      }

      id = R.id.tv_account_name_error;
      AppCompatTextView tvAccountNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameError == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_complete_transfer_timer;
      AppCompatTextView tvCompleteTransferTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTransferTimer == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount_content;
      AppCompatTextView tvTransferAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmountContent == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount_value;
      AppCompatTextView tvTransferAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_transfer_date;
      AppCompatTextView tvTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDate == null) {
        break missingId;
      }

      id = R.id.tv_upload_proof_hint;
      AppCompatTextView tvUploadProofHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProofHint == null) {
        break missingId;
      }

      // tv_verify is the last lookup, so it is reported only when all twenty earlier views were
      // found.
      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order. The nine AppCompatTextView
      // arguments would still compile if swapped, and would silently bind the wrong views.
      return new ActivityBcaTopupPaymentConfirmationBinding((ConstraintLayout) rootView, bankDetailCons, bankLogo, btnContinue, clCustomerSupport, etAccountNumber, etSenderBankAccountName, groupBcaTransferAmountView, binding_headerLayout, ivPaymentProof, paymentProofLayout, tilSenderBankAccountName, tilTransferDate, transferNote, tvAccountNameError, tvBankName, tvCompleteTransferTimer, tvTransferAmountContent, tvTransferAmountValue, tvTransferDate, tvUploadProofHint, tvVerify);
    }
    // If, say, tv_verify is absent, the message ends with its name in package:id/tv_verify form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
