/*
 * Holds references to the views of a profile layout: edit buttons, profile and card images, name
 * and user-name text views in plain, priority and regular variants, several containers, a progress
 * bar and a banner layout. The only entry points are the public constructor, which stores each
 * argument in the matching final field, and getRoot, which returns the ConstraintLayout passed as
 * rootView. Nothing here looks up views by id. Whoever builds the binding must find each view and
 * pass it in the constructor's order.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnEditProfile is an AppCompatButton, while btnEditProfilePriority and btnEditProfileRegular
   * are AppCompatImageView. Only the first offers button text methods such as setText.
   */
  @NonNull
  public final AppCompatButton btnEditProfile;

  @NonNull
  public final AppCompatImageView btnEditProfilePriority;

  @NonNull
  public final AppCompatImageView btnEditProfileRegular;

  /**
   * The six cl* fields are ConstraintLayout containers separate from rootView, which is the only
   * view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clInfoBannerRegular;

  @NonNull
  public final ConstraintLayout clOblaLixUser;

  @NonNull
  public final ConstraintLayout clPriorityUserBg;

  @NonNull
  public final ConstraintLayout clPriorityUserInfo;

  @NonNull
  public final ConstraintLayout clProfileOld;

  @NonNull
  public final ConstraintLayout clRegularUserInfo;

  /**
   * ivCard, ivProfile, ivProfilePriorityUser and ivProfileRegular are ShapeableImageView, which
   * supports shape appearance such as rounded corners; the AppCompatImageView fields do not.
   */
  @NonNull
  public final ShapeableImageView ivCard;

  @NonNull
  public final AppCompatImageView ivInfoOblaLix;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ShapeableImageView ivProfilePriorityUser;

  @NonNull
  public final ShapeableImageView ivProfileRegular;

  @NonNull
  public final AppCompatImageView ivUserTypeImage;

  @NonNull
  public final LinearLayoutCompat labelPrimaryDefaultTwo;

  /**
   * labelPrimaryDefaultTwo and labelPrimaryDefaultTwoPriority are two separate LinearLayoutCompat containers, and their
   * spelling matches the field names used elsewhere.
   */
  @NonNull
  public final LinearLayoutCompat labelPrimaryDefaultTwoPriority;

  /**
   * oblaLixProgressBar holds a ProgressBar, not a text view.
   */
  @NonNull
  public final ProgressBar oblaLixProgressBar;

  /**
   * profileBottomCons holds a CustomBannerLayout, not a text view.
   */
  @NonNull
  public final CustomBannerLayout profileBottomCons;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNamePriorityUser;

  @NonNull
  public final AppCompatTextView tvNameRegular;

  @NonNull
  public final AppCompatTextView tvPlaungPlusInvestmentDesc;

  @NonNull
  public final AppCompatTextView tvOblaLixTitle;

  @NonNull
  public final AppCompatTextView tvOblaLixUser;

  @NonNull
  public final AppCompatTextView tvOblaLixUserType;

  @NonNull
  public final AppCompatTextView tvOblaLixValue;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNamePriorityUser;

  @NonNull
  public final AppCompatTextView tvUserNameRegular;

  /**
   * The parameter order does not always follow naming order; for example, ivProfilePriorityUser comes before
   * ivProfileRegular. Many neighbouring parameters share a type, so swapped arguments still compile.
   */
  public LayoutProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnEditProfile,
      @NonNull AppCompatImageView btnEditProfilePriority, @NonNull AppCompatImageView btnEditProfileRegular,
      @NonNull ConstraintLayout clInfoBannerRegular, @NonNull ConstraintLayout clOblaLixUser,
      @NonNull ConstraintLayout clPriorityUserBg, @NonNull ConstraintLayout clPriorityUserInfo,
      @NonNull ConstraintLayout clProfileOld, @NonNull ConstraintLayout clRegularUserInfo,
      @NonNull ShapeableImageView ivCard, @NonNull AppCompatImageView ivInfoOblaLix,
      @NonNull ShapeableImageView ivProfile, @NonNull ShapeableImageView ivProfilePriorityUser,
      @NonNull ShapeableImageView ivProfileRegular, @NonNull AppCompatImageView ivUserTypeImage,
      @NonNull LinearLayoutCompat labelPrimaryDefaultTwo, @NonNull LinearLayoutCompat labelPrimaryDefaultTwoPriority,
      @NonNull ProgressBar oblaLixProgressBar, @NonNull CustomBannerLayout profileBottomCons,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNamePriorityUser,
      @NonNull AppCompatTextView tvNameRegular, @NonNull AppCompatTextView tvPlaungPlusInvestmentDesc,
      @NonNull AppCompatTextView tvOblaLixTitle, @NonNull AppCompatTextView tvOblaLixUser,
      @NonNull AppCompatTextView tvOblaLixUserType, @NonNull AppCompatTextView tvOblaLixValue,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserNamePriorityUser,
      @NonNull AppCompatTextView tvUserNameRegular) {
    // Each assignment stores a reference to the caller's view, so anything set through a field
    // shows directly in the on-screen view.
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnEditProfilePriority = btnEditProfilePriority;
    this.btnEditProfileRegular = btnEditProfileRegular;
    this.clInfoBannerRegular = clInfoBannerRegular;
    this.clOblaLixUser = clOblaLixUser;
    this.clPriorityUserBg = clPriorityUserBg;
    this.clPriorityUserInfo = clPriorityUserInfo;
    this.clProfileOld = clProfileOld;
    this.clRegularUserInfo = clRegularUserInfo;
    this.ivCard = ivCard;
    this.ivInfoOblaLix = ivInfoOblaLix;
    this.ivProfile = ivProfile;
    this.ivProfilePriorityUser = ivProfilePriorityUser;
    this.ivProfileRegular = ivProfileRegular;
    this.ivUserTypeImage = ivUserTypeImage;
    this.labelPrimaryDefaultTwo = labelPrimaryDefaultTwo;
    this.labelPrimaryDefaultTwoPriority = labelPrimaryDefaultTwoPriority;
    this.oblaLixProgressBar = oblaLixProgressBar;
    this.profileBottomCons = profileBottomCons;
    this.tvName = tvName;
    this.tvNamePriorityUser = tvNamePriorityUser;
    this.tvNameRegular = tvNameRegular;
    this.tvPlaungPlusInvestmentDesc = tvPlaungPlusInvestmentDesc;
    this.tvOblaLixTitle = tvOblaLixTitle;
    this.tvOblaLixUser = tvOblaLixUser;
    this.tvOblaLixUserType = tvOblaLixUserType;
    this.tvOblaLixValue = tvOblaLixValue;
    this.tvUserName = tvUserName;
    this.tvUserNamePriorityUser = tvUserNamePriorityUser;
    this.tvUserNameRegular = tvUserNameRegular;
  }

  /**
   * Returns the same ConstraintLayout handed to the constructor, typed as View to meet the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
