/*
 * Maps the verification status screen onto 22 typed view fields plus its root. bind runs one
 * lookup per field, and each lookup is guarded by a null check that leaves a labeled block, so the
 * first absent view ends the scan with a NullPointerException that names it. Only when all 22 are
 * found does bind call the private constructor, which stores them unchanged. After that the fields
 * are final, and the fragment reads or updates the views through them.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_mutual_fund_verification_status.
 */
public final class FragmentMutualFundVerificationStatusBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and set once by the constructor; it refers to the view inside the bound
   * tree, so changes made through a field act on that view.
   */
  @NonNull
  public final AppCompatTextView bankAccountItem;

  @NonNull
  public final AppCompatTextView brateRoItem;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatTextView identityDataItem;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFirstStepIcon;

  @NonNull
  public final AppCompatImageView ivSecondStepIcon;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final AppCompatTextView personalDataItem;

  @NonNull
  public final AppCompatTextView selfieItem;

  @NonNull
  public final ConstraintLayout statusContent;

  @NonNull
  public final ConstraintLayout stepsContainer;

  @NonNull
  public final AppCompatTextView tvBankAccountDescription;

  @NonNull
  public final AppCompatTextView tvIdentityDataDescription;

  @NonNull
  public final AppCompatTextView tvIdentityDataTitle;

  @NonNull
  public final AppCompatTextView tvPersonalDataDescription;

  @NonNull
  public final AppCompatTextView tvRejectionBanner;

  @NonNull
  public final AppCompatTextView tvSecondStepTitle;

  @NonNull
  public final AppCompatTextView tvSelfieDescription;

  @NonNull
  public final AppCompatTextView tvSelfieTitle;

  @NonNull
  public final AppCompatTextView tvStatusInfo;

  @NonNull
  public final AppCompatTextView tvSubmittedDate;

  /**
   * Arguments are positional and most share the type AppCompatTextView, so swapping two of them in
   * the call inside bind would still compile and fill the wrong fields; keep that call in this
   * order.
   */
  private FragmentMutualFundVerificationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bankAccountItem,
      @NonNull AppCompatTextView brateRoItem,
      @NonNull AppCompatButton btnAction,
      @NonNull AppCompatTextView identityDataItem,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFirstStepIcon,
      @NonNull AppCompatImageView ivSecondStepIcon,
      @NonNull AppCompatImageView ivStatusIcon,
      @NonNull AppCompatTextView personalDataItem,
      @NonNull AppCompatTextView selfieItem,
      @NonNull ConstraintLayout statusContent,
      @NonNull ConstraintLayout stepsContainer,
      @NonNull AppCompatTextView tvBankAccountDescription,
      @NonNull AppCompatTextView tvIdentityDataDescription,
      @NonNull AppCompatTextView tvIdentityDataTitle,
      @NonNull AppCompatTextView tvPersonalDataDescription,
      @NonNull AppCompatTextView tvRejectionBanner,
      @NonNull AppCompatTextView tvSecondStepTitle,
      @NonNull AppCompatTextView tvSelfieDescription,
      @NonNull AppCompatTextView tvSelfieTitle,
      @NonNull AppCompatTextView tvStatusInfo,
      @NonNull AppCompatTextView tvSubmittedDate) {
    this.rootView = rootView;
    this.bankAccountItem = bankAccountItem;
    this.brateRoItem = brateRoItem;
    this.btnAction = btnAction;
    this.identityDataItem = identityDataItem;
    this.ivBack = ivBack;
    this.ivFirstStepIcon = ivFirstStepIcon;
    this.ivSecondStepIcon = ivSecondStepIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.personalDataItem = personalDataItem;
    this.selfieItem = selfieItem;
    this.statusContent = statusContent;
    this.stepsContainer = stepsContainer;
    this.tvBankAccountDescription = tvBankAccountDescription;
    this.tvIdentityDataDescription = tvIdentityDataDescription;
    this.tvIdentityDataTitle = tvIdentityDataTitle;
    this.tvPersonalDataDescription = tvPersonalDataDescription;
    this.tvRejectionBanner = tvRejectionBanner;
    this.tvSecondStepTitle = tvSecondStepTitle;
    this.tvSelfieDescription = tvSelfieDescription;
    this.tvSelfieTitle = tvSelfieTitle;
    this.tvStatusInfo = tvStatusInfo;
    this.tvSubmittedDate = tvSubmittedDate;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout through the override's
   * narrower return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be this layout's root and a ViewGroup; the views are searched for below it,
   * never on it.
   */
  @NonNull
  public static FragmentMutualFundVerificationStatusBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    // Lookups run in a fixed order, bank_account_item first and tv_submitted_date last; when more
    // than one view is missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.bank_account_item;
      // findChildViewById looks through the subtrees of rootView's direct children in child order
      // and returns the first match, so rootView's own id never matches and, for a duplicate id,
      // the earlier child's view wins; a rootView that is not a ViewGroup gives null.
      AppCompatTextView bankAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountItem == null) {
        break missingId;
      }

      id = R.id.brate_ro_item;
      AppCompatTextView brateRoItem = ViewBindings.findChildViewById(rootView, id);
      if (brateRoItem == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to AppCompatButton happens at this assignment: a
      // view with this id but of another class throws ClassCastException here instead of taking
      // the missing-view path.
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.identity_data_item;
      AppCompatTextView identityDataItem = ViewBindings.findChildViewById(rootView, id);
      if (identityDataItem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_first_step_icon;
      AppCompatImageView ivFirstStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstStepIcon == null) {
        break missingId;
      }

      id = R.id.iv_second_step_icon;
      AppCompatImageView ivSecondStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondStepIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.personal_data_item;
      AppCompatTextView personalDataItem = ViewBindings.findChildViewById(rootView, id);
      if (personalDataItem == null) {
        break missingId;
      }

      id = R.id.selfie_item;
      AppCompatTextView selfieItem = ViewBindings.findChildViewById(rootView, id);
      if (selfieItem == null) {
        break missingId;
      }

      // Containers are found in exactly the same way as the text and image views; only the class
      // checked by the cast at assignment differs.
      id = R.id.status_content;
      ConstraintLayout statusContent = ViewBindings.findChildViewById(rootView, id);
      if (statusContent == null) {
        break missingId;
      }

      id = R.id.steps_container;
      ConstraintLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_description;
      AppCompatTextView tvBankAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountDescription == null) {
        break missingId;
      }

      id = R.id.tv_identity_data_description;
      AppCompatTextView tvIdentityDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityDataDescription == null) {
        break missingId;
      }

      id = R.id.tv_identity_data_title;
      AppCompatTextView tvIdentityDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_data_description;
      AppCompatTextView tvPersonalDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDataDescription == null) {
        break missingId;
      }

      id = R.id.tv_rejection_banner;
      AppCompatTextView tvRejectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectionBanner == null) {
        break missingId;
      }

      id = R.id.tv_second_step_title;
      AppCompatTextView tvSecondStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_selfie_description;
      AppCompatTextView tvSelfieDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfieDescription == null) {
        break missingId;
      }

      id = R.id.tv_selfie_title;
      AppCompatTextView tvSelfieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfieTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_info;
      AppCompatTextView tvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = R.id.tv_submitted_date;
      AppCompatTextView tvSubmittedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedDate == null) {
        break missingId;
      }
      // Reached only when all 22 lookups succeed; the cast of rootView is the last check, so a
      // root that is not a ConstraintLayout throws ClassCastException even though every child was
      // found.
      return new FragmentMutualFundVerificationStatusBinding((ConstraintLayout) rootView, bankAccountItem, brateRoItem, btnAction, identityDataItem, ivBack, ivFirstStepIcon, ivSecondStepIcon, ivStatusIcon, personalDataItem, selfieItem, statusContent, stepsContainer, tvBankAccountDescription, tvIdentityDataDescription, tvIdentityDataTitle, tvPersonalDataDescription, tvRejectionBanner, tvSecondStepTitle, tvSelfieDescription, tvSelfieTitle, tvStatusInfo, tvSubmittedDate);
    }
    // Turns the numeric id into its full resource name in package:type/entry form; for example, a
    // missing tv_status_info is reported under its own name, because the 20 lookups before it set
    // id and passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
