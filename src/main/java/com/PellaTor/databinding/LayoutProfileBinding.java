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

/**
 * Holds the profile screen views. Every field is final and set once from the constructor, and
 * nothing here looks views up. The caller must pass all thirty-one references in the declared
 * order.
 */
public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatImageView imgPlTag;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final ConstraintLayout layoutPnlLogo;

  @NonNull
  public final ConstraintLayout layoutPocketBadge;

  @NonNull
  public final ConstraintLayout layoutPortfolios;

  @NonNull
  public final ConstraintLayout layoutTransactions;

  @NonNull
  public final ConstraintLayout layoutUserTier;

  @NonNull
  public final ConstraintLayout layoutUserTierStatus;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final AppCompatImageView ttBadge;

  @NonNull
  public final ShapeableImageView ttIvOne;

  @NonNull
  public final ShapeableImageView ttIvThree;

  @NonNull
  public final ShapeableImageView ttIvTwo;

  @NonNull
  public final AppCompatImageView tvArrowFinancials;

  @NonNull
  public final LinearLayoutCompat tvFinacialList;

  /**
   * tvFinacialList and tvFinacialList1 are two separate LinearLayoutCompat containers, and their
   * spelling matches the field names used elsewhere.
   */
  @NonNull
  public final LinearLayoutCompat tvFinacialList1;

  /**
   * tvKycProgressbar holds a ProgressBar, not a text view.
   */
  @NonNull
  public final ProgressBar tvKycProgressbar;

  /**
   * tvProfileBanner holds a CustomBannerLayout, not a text view.
   */
  @NonNull
  public final CustomBannerLayout tvProfileBanner;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  @NonNull
  public final AppCompatTextView tvUserStatus;

  @NonNull
  public final AppCompatTextView tvUserTierBadge;

  @NonNull
  public final AppCompatTextView ttTxtBadge;

  @NonNull
  public final AppCompatTextView ttTxtId;

  @NonNull
  public final AppCompatTextView ttTxtTierOne;

  @NonNull
  public final AppCompatTextView ttTxtTiervTwo;

  @NonNull
  public final AppCompatTextView txtCookiesPolicy;

  @NonNull
  public final AppCompatTextView txtHelp;

  /**
   * The parameter order does not always follow naming order; for example, ttIvThree comes before
   * ttIvTwo. Many neighbouring parameters share a type, so swapped arguments still compile.
   */
  public LayoutProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatImageView imgPlTag, @NonNull AppCompatImageView ivBadge,
      @NonNull ConstraintLayout layoutPnlLogo, @NonNull ConstraintLayout layoutPocketBadge,
      @NonNull ConstraintLayout layoutPortfolios, @NonNull ConstraintLayout layoutTransactions,
      @NonNull ConstraintLayout layoutUserTier, @NonNull ConstraintLayout layoutUserTierStatus,
      @NonNull ShapeableImageView profileImage, @NonNull AppCompatImageView ttBadge,
      @NonNull ShapeableImageView ttIvOne, @NonNull ShapeableImageView ttIvThree,
      @NonNull ShapeableImageView ttIvTwo, @NonNull AppCompatImageView tvArrowFinancials,
      @NonNull LinearLayoutCompat tvFinacialList, @NonNull LinearLayoutCompat tvFinacialList1,
      @NonNull ProgressBar tvKycProgressbar, @NonNull CustomBannerLayout tvProfileBanner,
      @NonNull AppCompatTextView tvProfileName, @NonNull AppCompatTextView tvUserEmail,
      @NonNull AppCompatTextView tvUserPhone, @NonNull AppCompatTextView tvUserStatus,
      @NonNull AppCompatTextView tvUserTierBadge, @NonNull AppCompatTextView ttTxtBadge,
      @NonNull AppCompatTextView ttTxtId, @NonNull AppCompatTextView ttTxtTierOne,
      @NonNull AppCompatTextView ttTxtTiervTwo, @NonNull AppCompatTextView txtCookiesPolicy,
      @NonNull AppCompatTextView txtHelp) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.imgPlTag = imgPlTag;
    this.ivBadge = ivBadge;
    this.layoutPnlLogo = layoutPnlLogo;
    this.layoutPocketBadge = layoutPocketBadge;
    this.layoutPortfolios = layoutPortfolios;
    this.layoutTransactions = layoutTransactions;
    this.layoutUserTier = layoutUserTier;
    this.layoutUserTierStatus = layoutUserTierStatus;
    this.profileImage = profileImage;
    this.ttBadge = ttBadge;
    this.ttIvOne = ttIvOne;
    this.ttIvThree = ttIvThree;
    this.ttIvTwo = ttIvTwo;
    this.tvArrowFinancials = tvArrowFinancials;
    this.tvFinacialList = tvFinacialList;
    this.tvFinacialList1 = tvFinacialList1;
    this.tvKycProgressbar = tvKycProgressbar;
    this.tvProfileBanner = tvProfileBanner;
    this.tvProfileName = tvProfileName;
    this.tvUserEmail = tvUserEmail;
    this.tvUserPhone = tvUserPhone;
    this.tvUserStatus = tvUserStatus;
    this.tvUserTierBadge = tvUserTierBadge;
    this.ttTxtBadge = ttTxtBadge;
    this.ttTxtId = ttTxtId;
    this.ttTxtTierOne = ttTxtTierOne;
    this.ttTxtTiervTwo = ttTxtTiervTwo;
    this.txtCookiesPolicy = txtCookiesPolicy;
    this.txtHelp = txtHelp;
  }

  /**
   * Returns the ConstraintLayout given as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
