/*
 * Resolves the identity verification layout into twenty-four typed views under a CoordinatorLayout
 * root: three image views, seven ConstraintLayout sections and fourteen text views, with no
 * included layouts. inflate inflates activity_identity_verification without a parent and passes
 * the root to bind. bind tries every id in a fixed order and breaks out at the first absent one,
 * throwing a NullPointerException that names it. The public constructor can also be called
 * directly, and it checks nothing about where its views come from.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * The fields group by prefix. Additional, basic, combine-flow, mutual-fund and us-equities each
 * have a ConstraintLayout container, and all of these except basic have status and time text
 * views. Basic and us-equities add a description, and additional and basic add an arrow image.
 * Indo-equities and step6 expose only their container.
 */
public final class ActivityIdentityVerificationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView additionalVerificationArrow;

  @NonNull
  public final ConstraintLayout additionalVerificationLayout;

  @NonNull
  public final AppCompatImageView basicVerificationArrow;

  @NonNull
  public final AppCompatTextView additionalVerificationStatusTv;

  @NonNull
  public final AppCompatTextView additionalVerificationTimeTv;

  @NonNull
  public final AppCompatTextView basicVerificationDescTv;

  @NonNull
  public final ConstraintLayout basicVerificationLayout;

  @NonNull
  public final AppCompatTextView basicVerificationStatusTv;

  @NonNull
  public final AppCompatTextView basicVerificationTimeTv;

  @NonNull
  public final ConstraintLayout combineFlowLayout;

  @NonNull
  public final AppCompatTextView combineFlowStatusTv;

  @NonNull
  public final AppCompatTextView combineFlowTimeTv;

  @NonNull
  public final ConstraintLayout indoEquitiesLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout mutualFundLayout;

  @NonNull
  public final AppCompatTextView mutualFundStatusTv;

  @NonNull
  public final AppCompatTextView mutualFundTimeTv;

  /**
   * Belongs to none of the prefixed section groups; it is looked up on its own, between
   * mutual_fund_time_tv and step6_layout.
   */
  @NonNull
  public final AppCompatTextView processProgressTv;

  @NonNull
  public final ConstraintLayout step6Layout;

  @NonNull
  public final AppCompatTextView usEquitiesDescTv;

  @NonNull
  public final ConstraintLayout usEquitiesLayout;

  @NonNull
  public final AppCompatTextView usEquitiesStatusTv;

  @NonNull
  public final AppCompatTextView usEquitiesTimeTv;

  @NonNull
  public final AppCompatTextView termsAndConditionTextTv;

  /**
   * Parameter order differs from field and lookup order: basicVerificationArrow comes after
   * additionalVerificationTimeTv here but is looked up third in bind. With fourteen
   * AppCompatTextView and seven ConstraintLayout parameters, misordered arguments still compile,
   * so match the call in bind by name, not by type.
   */
  public ActivityIdentityVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView additionalVerificationArrow, @NonNull ConstraintLayout additionalVerificationLayout,
      @NonNull AppCompatTextView additionalVerificationStatusTv, @NonNull AppCompatTextView additionalVerificationTimeTv,
      @NonNull AppCompatImageView basicVerificationArrow, @NonNull AppCompatTextView basicVerificationDescTv,
      @NonNull ConstraintLayout basicVerificationLayout, @NonNull AppCompatTextView basicVerificationStatusTv,
      @NonNull AppCompatTextView basicVerificationTimeTv, @NonNull ConstraintLayout combineFlowLayout,
      @NonNull AppCompatTextView combineFlowStatusTv, @NonNull AppCompatTextView combineFlowTimeTv,
      @NonNull ConstraintLayout indoEquitiesLayout, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout mutualFundLayout, @NonNull AppCompatTextView mutualFundStatusTv,
      @NonNull AppCompatTextView mutualFundTimeTv, @NonNull AppCompatTextView processProgressTv,
      @NonNull ConstraintLayout step6Layout, @NonNull AppCompatTextView usEquitiesDescTv,
      @NonNull ConstraintLayout usEquitiesLayout, @NonNull AppCompatTextView usEquitiesStatusTv,
      @NonNull AppCompatTextView usEquitiesTimeTv,
      @NonNull AppCompatTextView termsAndConditionTextTv) {
    this.rootView = rootView;
    this.additionalVerificationArrow = additionalVerificationArrow;
    this.additionalVerificationLayout = additionalVerificationLayout;
    this.additionalVerificationStatusTv = additionalVerificationStatusTv;
    this.additionalVerificationTimeTv = additionalVerificationTimeTv;
    this.basicVerificationArrow = basicVerificationArrow;
    this.basicVerificationDescTv = basicVerificationDescTv;
    this.basicVerificationLayout = basicVerificationLayout;
    this.basicVerificationStatusTv = basicVerificationStatusTv;
    this.basicVerificationTimeTv = basicVerificationTimeTv;
    this.combineFlowLayout = combineFlowLayout;
    this.combineFlowStatusTv = combineFlowStatusTv;
    this.combineFlowTimeTv = combineFlowTimeTv;
    this.indoEquitiesLayout = indoEquitiesLayout;
    this.ivBack = ivBack;
    this.mutualFundLayout = mutualFundLayout;
    this.mutualFundStatusTv = mutualFundStatusTv;
    this.mutualFundTimeTv = mutualFundTimeTv;
    this.processProgressTv = processProgressTv;
    this.step6Layout = step6Layout;
    this.usEquitiesDescTv = usEquitiesDescTv;
    this.usEquitiesLayout = usEquitiesLayout;
    this.usEquitiesStatusTv = usEquitiesStatusTv;
    this.usEquitiesTimeTv = usEquitiesTimeTv;
    this.termsAndConditionTextTv = termsAndConditionTextTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The only inflate takes no parent, so the root is returned detached and without container
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_identity_verification, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the first nine lookups succeed and combine_flow_layout is absent, id equals
    // R.id.combine_flow_layout at the break and the message names it. The fourteen later ids are
    // never tried.
    missingId: {
      id = R.id.additional_verification_arrow;
      AppCompatImageView additionalVerificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (additionalVerificationArrow == null) {
        break missingId;
      }

      id = R.id.additional_verification_layout;
      ConstraintLayout additionalVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalVerificationLayout == null) {
        break missingId;
      }

      // basic_verification_arrow is checked third, before the additional section's text views, so
      // its absence is reported ahead of theirs.
      id = R.id.basic_verification_arrow;
      AppCompatImageView basicVerificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (basicVerificationArrow == null) {
        break missingId;
      }

      id = R.id.additional_verification_status_tv;
      AppCompatTextView additionalVerificationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalVerificationStatusTv == null) {
        break missingId;
      }

      id = R.id.additional_verification_time_tv;
      AppCompatTextView additionalVerificationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalVerificationTimeTv == null) {
        break missingId;
      }

      id = R.id.basic_verification_desc_tv;
      AppCompatTextView basicVerificationDescTv = ViewBindings.findChildViewById(rootView, id);
      if (basicVerificationDescTv == null) {
        break missingId;
      }

      id = R.id.basic_verification_layout;
      ConstraintLayout basicVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicVerificationLayout == null) {
        break missingId;
      }

      id = R.id.basic_verification_status_tv;
      AppCompatTextView basicVerificationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (basicVerificationStatusTv == null) {
        break missingId;
      }

      id = R.id.basic_verification_time_tv;
      AppCompatTextView basicVerificationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (basicVerificationTimeTv == null) {
        break missingId;
      }

      id = R.id.combine_flow_layout;
      ConstraintLayout combineFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (combineFlowLayout == null) {
        break missingId;
      }

      id = R.id.combine_flow_status_tv;
      AppCompatTextView combineFlowStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (combineFlowStatusTv == null) {
        break missingId;
      }

      id = R.id.combine_flow_time_tv;
      AppCompatTextView combineFlowTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (combineFlowTimeTv == null) {
        break missingId;
      }

      id = R.id.indo_equities_layout;
      ConstraintLayout indoEquitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (indoEquitiesLayout == null) {
        break missingId;
      }

      // If the tree holds more than one view with iv_back, the match inside the earliest child of
      // the root is returned, because the root's children are searched in order.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mutual_fund_layout;
      ConstraintLayout mutualFundLayout = ViewBindings.findChildViewById(rootView, id);
      if (mutualFundLayout == null) {
        break missingId;
      }

      id = R.id.mutual_fund_status_tv;
      AppCompatTextView mutualFundStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mutualFundStatusTv == null) {
        break missingId;
      }

      id = R.id.mutual_fund_time_tv;
      AppCompatTextView mutualFundTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mutualFundTimeTv == null) {
        break missingId;
      }

      id = R.id.process_progress_tv;
      AppCompatTextView processProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (processProgressTv == null) {
        break missingId;
      }

      id = R.id.step6_layout;
      ConstraintLayout step6Layout = ViewBindings.findChildViewById(rootView, id);
      if (step6Layout == null) {
        break missingId;
      }

      id = R.id.us_equities_desc_tv;
      AppCompatTextView usEquitiesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (usEquitiesDescTv == null) {
        break missingId;
      }

      id = R.id.us_equities_layout;
      ConstraintLayout usEquitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (usEquitiesLayout == null) {
        break missingId;
      }

      id = R.id.us_equities_status_tv;
      AppCompatTextView usEquitiesStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (usEquitiesStatusTv == null) {
        break missingId;
      }

      id = R.id.us_equities_time_tv;
      AppCompatTextView usEquitiesTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (usEquitiesTimeTv == null) {
        break missingId;
      }

      // Last id tried, so its absence is reported only when every other view is present.
      id = R.id.terms_and_condition_text_tv;
      AppCompatTextView termsAndConditionTextTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionTextTv == null) {
        break missingId;
      }
      // The cast requires a CoordinatorLayout root; the arguments follow the constructor's order,
      // not the lookup order above.
      return new ActivityIdentityVerificationBinding((CoordinatorLayout) rootView, additionalVerificationArrow, additionalVerificationLayout, additionalVerificationStatusTv, additionalVerificationTimeTv, basicVerificationArrow, basicVerificationDescTv, basicVerificationLayout, basicVerificationStatusTv, basicVerificationTimeTv, combineFlowLayout, combineFlowStatusTv, combineFlowTimeTv, indoEquitiesLayout, ivBack, mutualFundLayout, mutualFundStatusTv, mutualFundTimeTv, processProgressTv, step6Layout, usEquitiesDescTv, usEquitiesLayout, usEquitiesStatusTv, usEquitiesTimeTv, termsAndConditionTextTv);
    }
    // Reached only by a break; turns the failed id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
