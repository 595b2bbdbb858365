/*
 * Wraps the view tree of the item_obla_lix_cardview layout so callers reach its child views
 * through typed final fields instead of repeated id lookups. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind; bind can also be
 * called on a tree inflated elsewhere. bind looks up each required child by id in a fixed order,
 * stops at the first one that is absent, and throws with that id's resource name. Otherwise it
 * passes every view to the private constructor, which only stores them, and getRoot returns the
 * outer ConstraintLayout for adding to a screen or list.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Each instance is tied to one inflated tree: its fields point into that tree and are set once, so
 * a second tree needs a second bind call. Implementing ViewBinding lets code that only knows the
 * interface reach the root through getRoot.
 */
public final class ItemOblaLixCardviewBinding implements ViewBinding {
  /**
   * The outer layout itself, not a child; bind gets it by casting the view it was given, so it is
   * the same object that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The ConstraintLayout fields are containers nested under rootView; each is found by its own id
   * under the root rather than being the root.
   */
  @NonNull
  public final ConstraintLayout clFees;

  @NonNull
  public final ConstraintLayout clLockView;

  @NonNull
  public final ConstraintLayout clOblaLixUser;

  @NonNull
  public final ConstraintLayout clPassedView;

  /**
   * feeDescriptionOne to feeDescriptionFour, like the tvFees fields further down, come in sets
   * numbered One to Four; the number is part of the id, so each member is a separate view and not
   * an index into a list.
   */
  @NonNull
  public final AppCompatTextView feeDescriptionFour;

  @NonNull
  public final AppCompatTextView feeDescriptionOne;

  @NonNull
  public final AppCompatTextView feeDescriptionThree;

  @NonNull
  public final AppCompatTextView feeDescriptionTwo;

  /**
   * The image fields are typed AppCompatImageView, and the lookup's generic result is cast on
   * assignment, so a view of an unrelated class under one of these ids would fail with
   * ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivCardLocked;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivPassedView;

  @NonNull
  public final AppCompatImageView ivUserTypeImage;

  /**
   * labelSecDafault is the only field typed LinearLayoutCompat; its spelling matches its id,
   * label_sec_dafault, which is what bind looks up.
   */
  @NonNull
  public final LinearLayoutCompat labelSecDafault;

  /**
   * The only field whose class comes from android.widget rather than androidx; it is found under
   * obla_lix_progress_bar.
   */
  @NonNull
  public final ProgressBar oblaLixProgressBar;

  @NonNull
  public final AppCompatTextView tvDescPassedView;

  @NonNull
  public final AppCompatTextView tvFeesDescFour;

  @NonNull
  public final AppCompatTextView tvFeesDescOne;

  @NonNull
  public final AppCompatTextView tvFeesDescThree;

  @NonNull
  public final AppCompatTextView tvFeesDescTwo;

  @NonNull
  public final AppCompatTextView tvFeesFour;

  /**
   * Each numbered tvFees field has a Stoke twin with the same number, for example tvFeesFour and
   * tvFeesFourStoke; they are separate text views and bind requires both.
   */
  @NonNull
  public final AppCompatTextView tvFeesFourStoke;

  @NonNull
  public final AppCompatTextView tvFeesOne;

  @NonNull
  public final AppCompatTextView tvFeesOneStoke;

  @NonNull
  public final AppCompatTextView tvFeesThree;

  @NonNull
  public final AppCompatTextView tvFeesThreeStoke;

  @NonNull
  public final AppCompatTextView tvFeesTitle;

  @NonNull
  public final AppCompatTextView tvFeesTwo;

  @NonNull
  public final AppCompatTextView tvFeesTwoStoke;

  @NonNull
  public final AppCompatTextView tvOblaLixTitle;

  @NonNull
  public final AppCompatTextView tvOblaLixUserType;

  @NonNull
  public final AppCompatTextView tvOblaLixValue;

  @NonNull
  public final AppCompatTextView tvPlaungPlusInvestmentDesc;

  @NonNull
  public final AppCompatTextView tvTitleLocked;

  @NonNull
  public final AppCompatTextView tvTitleLockedDesc;

  @NonNull
  public final AppCompatTextView tvTitlePassedView;

  /**
   * Private, so bind is the only way to get an instance, and each stored view has already passed
   * bind's null check; the parameters follow the field order.
   */
  private ItemOblaLixCardviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFees, @NonNull ConstraintLayout clLockView,
      @NonNull ConstraintLayout clOblaLixUser, @NonNull ConstraintLayout clPassedView,
      @NonNull AppCompatTextView feeDescriptionFour, @NonNull AppCompatTextView feeDescriptionOne,
      @NonNull AppCompatTextView feeDescriptionThree, @NonNull AppCompatTextView feeDescriptionTwo,
      @NonNull AppCompatImageView ivCard, @NonNull AppCompatImageView ivCardLocked,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivPassedView,
      @NonNull AppCompatImageView ivUserTypeImage, @NonNull LinearLayoutCompat labelSecDafault,
      @NonNull ProgressBar oblaLixProgressBar, @NonNull AppCompatTextView tvDescPassedView,
      @NonNull AppCompatTextView tvFeesDescFour, @NonNull AppCompatTextView tvFeesDescOne,
      @NonNull AppCompatTextView tvFeesDescThree, @NonNull AppCompatTextView tvFeesDescTwo,
      @NonNull AppCompatTextView tvFeesFour, @NonNull AppCompatTextView tvFeesFourStoke,
      @NonNull AppCompatTextView tvFeesOne, @NonNull AppCompatTextView tvFeesOneStoke,
      @NonNull AppCompatTextView tvFeesThree, @NonNull AppCompatTextView tvFeesThreeStoke,
      @NonNull AppCompatTextView tvFeesTitle, @NonNull AppCompatTextView tvFeesTwo,
      @NonNull AppCompatTextView tvFeesTwoStoke, @NonNull AppCompatTextView tvOblaLixTitle,
      @NonNull AppCompatTextView tvOblaLixUserType, @NonNull AppCompatTextView tvOblaLixValue,
      @NonNull AppCompatTextView tvPlaungPlusInvestmentDesc,
      @NonNull AppCompatTextView tvTitleLocked, @NonNull AppCompatTextView tvTitleLockedDesc,
      @NonNull AppCompatTextView tvTitlePassedView) {
    // Plain reference assignments with no copying or checks; the views stay part of the tree they
    // came from.
    this.rootView = rootView;
    this.clFees = clFees;
    this.clLockView = clLockView;
    this.clOblaLixUser = clOblaLixUser;
    this.clPassedView = clPassedView;
    this.feeDescriptionFour = feeDescriptionFour;
    this.feeDescriptionOne = feeDescriptionOne;
    this.feeDescriptionThree = feeDescriptionThree;
    this.feeDescriptionTwo = feeDescriptionTwo;
    this.ivCard = ivCard;
    this.ivCardLocked = ivCardLocked;
    this.ivInfo = ivInfo;
    this.ivPassedView = ivPassedView;
    this.ivUserTypeImage = ivUserTypeImage;
    this.labelSecDafault = labelSecDafault;
    this.oblaLixProgressBar = oblaLixProgressBar;
    this.tvDescPassedView = tvDescPassedView;
    this.tvFeesDescFour = tvFeesDescFour;
    this.tvFeesDescOne = tvFeesDescOne;
    this.tvFeesDescThree = tvFeesDescThree;
    this.tvFeesDescTwo = tvFeesDescTwo;
    this.tvFeesFour = tvFeesFour;
    this.tvFeesFourStoke = tvFeesFourStoke;
    this.tvFeesOne = tvFeesOne;
    this.tvFeesOneStoke = tvFeesOneStoke;
    this.tvFeesThree = tvFeesThree;
    this.tvFeesThreeStoke = tvFeesThreeStoke;
    this.tvFeesTitle = tvFeesTitle;
    this.tvFeesTwo = tvFeesTwo;
    this.tvFeesTwoStoke = tvFeesTwoStoke;
    this.tvOblaLixTitle = tvOblaLixTitle;
    this.tvOblaLixUserType = tvOblaLixUserType;
    this.tvOblaLixValue = tvOblaLixValue;
    this.tvPlaungPlusInvestmentDesc = tvPlaungPlusInvestmentDesc;
    this.tvTitleLocked = tvTitleLocked;
    this.tvTitleLockedDesc = tvTitleLockedDesc;
    this.tvTitlePassedView = tvTitlePassedView;
  }

  /**
   * Returns the stored outer layout typed as ConstraintLayout, narrower than the View the
   * ViewBinding interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_obla_lix_cardview and binds it in one step; when attachToParent is true, parent
   * must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static ItemOblaLixCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so LayoutInflater returns the inflated root, not the
    // parent, which is what bind needs; parent is still passed so the root's layout parameters are
    // built for that parent type.
    View root = inflater.inflate(R.layout.item_obla_lix_cardview, parent, false);
    // Adding the view by hand afterwards puts it under the parent as attaching during inflation
    // would, while root keeps pointing at the new layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks a required id, so a mismatched layout fails here, before the
    // caller ever holds a binding.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root is this layout's ConstraintLayout, as long as every required
   * id is present under rootView. A root of another class fails with ClassCastException at the
   * final cast.
   */
  @NonNull
  public static ItemOblaLixCardviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each lookup so that after a break it names
    // the view that was missing.
    int id;
    // The labeled block is an early exit: any break skips the return and falls through to the
    // throw below, so the method either returns a full binding or throws.
    missingId: {
      id = R.id.cl_fees;
      // Lookups run in alphabetical order of id name; if cl_fees and tv_title_locked were both
      // missing, the break here would leave id at R.id.cl_fees and only that name would be
      // reported.
      ConstraintLayout clFees = ViewBindings.findChildViewById(rootView, id);
      // A null means no view under rootView carries this id; the remaining lookups are then not
      // tried.
      if (clFees == null) {
        break missingId;
      }

      id = R.id.cl_lock_view;
      ConstraintLayout clLockView = ViewBindings.findChildViewById(rootView, id);
      if (clLockView == null) {
        break missingId;
      }

      id = R.id.cl_obla_lix_user;
      ConstraintLayout clOblaLixUser = ViewBindings.findChildViewById(rootView, id);
      if (clOblaLixUser == null) {
        break missingId;
      }

      id = R.id.cl_passed_view;
      ConstraintLayout clPassedView = ViewBindings.findChildViewById(rootView, id);
      if (clPassedView == null) {
        break missingId;
      }

      id = R.id.fee_description_four;
      AppCompatTextView feeDescriptionFour = ViewBindings.findChildViewById(rootView, id);
      if (feeDescriptionFour == null) {
        break missingId;
      }

      id = R.id.fee_description_one;
      AppCompatTextView feeDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (feeDescriptionOne == null) {
        break missingId;
      }

      id = R.id.fee_description_three;
      AppCompatTextView feeDescriptionThree = ViewBindings.findChildViewById(rootView, id);
      if (feeDescriptionThree == null) {
        break missingId;
      }

      id = R.id.fee_description_two;
      AppCompatTextView feeDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (feeDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.iv_card;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_locked;
      AppCompatImageView ivCardLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLocked == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_passed_view;
      AppCompatImageView ivPassedView = ViewBindings.findChildViewById(rootView, id);
      if (ivPassedView == null) {
        break missingId;
      }

      id = R.id.iv_user_type_image;
      AppCompatImageView ivUserTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTypeImage == null) {
        break missingId;
      }

      id = R.id.label_sec_dafault;
      LinearLayoutCompat labelSecDafault = ViewBindings.findChildViewById(rootView, id);
      if (labelSecDafault == null) {
        break missingId;
      }

      id = R.id.obla_lix_progress_bar;
      ProgressBar oblaLixProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (oblaLixProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc_passed_view;
      AppCompatTextView tvDescPassedView = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPassedView == null) {
        break missingId;
      }

      id = R.id.tv_fees_desc_four;
      AppCompatTextView tvFeesDescFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesDescFour == null) {
        break missingId;
      }

      id = R.id.tv_fees_desc_one;
      AppCompatTextView tvFeesDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesDescOne == null) {
        break missingId;
      }

      id = R.id.tv_fees_desc_three;
      AppCompatTextView tvFeesDescThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesDescThree == null) {
        break missingId;
      }

      id = R.id.tv_fees_desc_two;
      AppCompatTextView tvFeesDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesDescTwo == null) {
        break missingId;
      }

      id = R.id.tv_fees_four;
      AppCompatTextView tvFeesFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesFour == null) {
        break missingId;
      }

      id = R.id.tv_fees_four_stoke;
      AppCompatTextView tvFeesFourStoke = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesFourStoke == null) {
        break missingId;
      }

      id = R.id.tv_fees_one;
      AppCompatTextView tvFeesOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesOne == null) {
        break missingId;
      }

      id = R.id.tv_fees_one_stoke;
      AppCompatTextView tvFeesOneStoke = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesOneStoke == null) {
        break missingId;
      }

      id = R.id.tv_fees_three;
      AppCompatTextView tvFeesThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesThree == null) {
        break missingId;
      }

      id = R.id.tv_fees_three_stoke;
      AppCompatTextView tvFeesThreeStoke = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesThreeStoke == null) {
        break missingId;
      }

      id = R.id.tv_fees_title;
      AppCompatTextView tvFeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesTitle == null) {
        break missingId;
      }

      id = R.id.tv_fees_two;
      AppCompatTextView tvFeesTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesTwo == null) {
        break missingId;
      }

      id = R.id.tv_fees_two_stoke;
      AppCompatTextView tvFeesTwoStoke = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesTwoStoke == null) {
        break missingId;
      }

      id = R.id.tv_obla_lix_title;
      AppCompatTextView tvOblaLixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOblaLixTitle == null) {
        break missingId;
      }

      id = R.id.tv_obla_lix_user_type;
      AppCompatTextView tvOblaLixUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvOblaLixUserType == null) {
        break missingId;
      }

      id = R.id.tv_obla_lix_value;
      AppCompatTextView tvOblaLixValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOblaLixValue == null) {
        break missingId;
      }

      id = R.id.tv_plaung_plus_investment_desc;
      AppCompatTextView tvPlaungPlusInvestmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaungPlusInvestmentDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_locked;
      AppCompatTextView tvTitleLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLocked == null) {
        break missingId;
      }

      id = R.id.tv_title_locked_desc;
      AppCompatTextView tvTitleLockedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLockedDesc == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required view was found.
      id = R.id.tv_title_passed_view;
      AppCompatTextView tvTitlePassedView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassedView == null) {
        break missingId;
      }

      // All found views go in the constructor's parameter order, which matches the field order;
      // two arguments of the same type swapped here would still compile but leave two fields
      // holding each other's views.
      return new ItemOblaLixCardviewBinding((ConstraintLayout) rootView, clFees, clLockView, clOblaLixUser, clPassedView, feeDescriptionFour, feeDescriptionOne, feeDescriptionThree, feeDescriptionTwo, ivCard, ivCardLocked, ivInfo, ivPassedView, ivUserTypeImage, labelSecDafault, oblaLixProgressBar, tvDescPassedView, tvFeesDescFour, tvFeesDescOne, tvFeesDescThree, tvFeesDescTwo, tvFeesFour, tvFeesFourStoke, tvFeesOne, tvFeesOneStoke, tvFeesThree, tvFeesThreeStoke, tvFeesTitle, tvFeesTwo, tvFeesTwoStoke, tvOblaLixTitle, tvOblaLixUserType, tvOblaLixValue, tvPlaungPlusInvestmentDesc, tvTitleLocked, tvTitleLockedDesc, tvTitlePassedView);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding means callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
