/*
 * Binds the referral item layout: inflate builds the row, looks up fifteen children by ID, and
 * stores eleven of them together with the root as public final fields. The lookups for btn_cl,
 * cl_item, view_line and view_one serve only as presence checks, so the layout must still contain
 * those views even though callers cannot reach them through the binding. Any absent child ends
 * inflation with a NullPointerException naming its resource, and the three-argument inflate adds
 * attaching on top of the two-argument one.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClaim;

  @NonNull
  public final AppCompatButton btnClaimSuspended;

  @NonNull
  public final AppCompatButton btnClaimed;

  @NonNull
  public final ConstraintLayout clStepper;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Filled from the view with ID name_initials_tv; the field name and the ID differ, as they do
   * for nameText and descriptionText.
   */
  @NonNull
  public final AppCompatTextView nameInitialsText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  public ItemReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClaim, @NonNull AppCompatButton btnClaimSuspended,
      @NonNull AppCompatButton btnClaimed, @NonNull ConstraintLayout clStepper,
      @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView nameInitialsText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView descriptionText,
      @NonNull View viewFour, @NonNull View viewThree, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.btnClaimSuspended = btnClaimSuspended;
    this.btnClaimed = btnClaimed;
    this.clStepper = clStepper;
    this.iconIv = iconIv;
    this.nameInitialsText = nameInitialsText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.viewFour = viewFour;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent, if given, only supplies layout parameters here; attaching is left to the
    // three-argument overload.
    View rootView = inflater.inflate(R.layout.item_referral, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // btn_cl is looked up only to confirm it exists; the order of these lookups decides which ID
      // is reported when several are missing, namely the first in this sequence.
      id = R.id.btn_cl;
      ConstraintLayout btnCl = ViewBindings.findChildViewById(rootView, id);
      if (btnCl == null) {
        break missingId;
      }

      id = R.id.btn_claim;
      AppCompatButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btn_claim_suspended;
      AppCompatButton btnClaimSuspended = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimSuspended == null) {
        break missingId;
      }

      id = R.id.btn_claimed;
      AppCompatButton btnClaimed = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimed == null) {
        break missingId;
      }

      // cl_item, like btn_cl, is required but not kept in the binding.
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_stepper;
      ConstraintLayout clStepper = ViewBindings.findChildViewById(rootView, id);
      if (clStepper == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_initials_tv;
      AppCompatTextView nameInitialsTv = ViewBindings.findChildViewById(rootView, id);
      if (nameInitialsTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.view_four;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      // view_line and view_one are required too but not kept; removing either from the layout
      // makes inflate throw even though no field refers to them.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: clStepper comes after the
      // three buttons, and the locals with Tv suffixes feed the Text fields.
      return new ItemReferralBinding((ConstraintLayout) rootView, btnClaim,
          btnClaimSuspended, btnClaimed, clStepper, iconIv, nameInitialsTv, nameTv,
          tvDescription, viewFour, viewThree, viewTwo);
    }
    // Reached only through a break; id still holds the first missing view's ID, so the message
    // names view_three, for example, if that is the only absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemReferralBinding binding = inflate(inflater, parent);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; the root is added only after all fifteen lookups have passed.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
