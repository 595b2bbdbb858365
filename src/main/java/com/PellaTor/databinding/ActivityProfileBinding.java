/*
 * Inflates the activity_profile layout and gathers its views into typed, final references, so
 * callers reach the header bindings, the profile card, the per-row bindings and several text views
 * without looking them up again. inflate builds the tree with no parent and checks each required
 * ID under the root in turn. For included layouts it checks their children beneath the included
 * view and builds their nested binding objects. Labelled blocks stop at the first lookup that
 * returns null and throw a NullPointerException naming that ID, so a binding is returned only when
 * every checked view was found. The constructor stores the results, and getRoot hands back the
 * inflated root.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds references into the single tree that inflate produced. Every field is final and set once
 * by the constructor, so a binding never changes after construction and stays tied to the views
 * that existed when it was built.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in inflate, and the object getRoot returns. The root
   * element of activity_profile has to be a ConstraintLayout, or inflate fails with a
   * ClassCastException before any binding is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAccountBankAccountBinding viewBankAccount;

  @NonNull
  public final LayoutDeveloperSettingsBinding viewDeveloperSettings;

  @NonNull
  public final LayoutExternalCommunityBinding viewExternalCommunity;

  /**
   * Filled from the view found under R.id.view_fee_taxes, so the field name and the ID differ.
   * Searching the layout for the field name will not find its entry.
   */
  @NonNull
  public final LayoutBrivaBexBinding viewBrivaBex;

  /**
   * Holds the binding that HeaderLayoutWithBackButtonBinding.bind produces for the view with
   * R.id.header_layout. The separate R.id.cl_header lookup in inflate is a different view, and it
   * is not what this field refers to.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding clHeader;

  /**
   * Built inline in inflate from the view with R.id.header_layout_priority_user. It receives the
   * back arrow, the header text and that view cast to ConstraintLayout. Four children under it
   * must be found before construction happens.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonPriorityUserBinding clHeaderPriority;

  @NonNull
  public final LayoutGiveFeedbackBinding viewGiveFeedback;

  @NonNull
  public final LayoutAccountHelpCentreBinding viewHelpCentre;

  @NonNull
  public final LayoutAccountIdentityVerificationBinding viewIdentityVerification;

  /**
   * The ConstraintLayout with R.id.kyc_info_layout, looked up directly under the root rather than
   * through an included binding.
   */
  @NonNull
  public final ConstraintLayout kycInfoLayout;

  /**
   * Constructed with the row root and the en_tv text view. inflate requires seven children under
   * the row, bar_tv and id_tv among them, before it builds this binding.
   */
  @NonNull
  public final LayoutAccountLanguageSettingsBinding viewLanguage;

  @NonNull
  public final LayoutAccountLogOutBinding viewLogOut;

  /**
   * A ConstraintLayout Group from R.id.logout_group. A Group is a helper view with no children of
   * its own: it applies visibility and similar changes to the views whose IDs it references, so
   * toggling it changes those views together.
   */
  @NonNull
  public final Group logoutGroup;

  @NonNull
  public final LayoutAccountMissionsBinding viewMissions;

  @NonNull
  public final LayoutAccountNotificationsBinding viewNotifications;

  /**
   * Gives callers the row's SwitchCompat alongside its root. It is the only switch held by any
   * binding in this class.
   */
  @NonNull
  public final LayoutAccountOrderConfirmationBinding viewOrderConfirmation;

  @NonNull
  public final LayoutAccountPersonalDetailsBinding viewPersonalDetails;

  /**
   * Constructed with the row root and eleven of its children, including a shimmer layout, a
   * progress bar and several text views, after inflate has found all of the children it requires.
   */
  @NonNull
  public final LayoutAccountOblaLixBinding viewOblaLix;

  @NonNull
  public final LayoutAccountPrivacyAndSecurityBinding viewPrivacyAndSecurity;

  @NonNull
  public final LayoutAccountPrivacyPolicyBinding viewPrivacyPolicy;

  /**
   * Built inline in inflate from R.id.layout_profile after forty-one child lookups under that
   * view, the longest chain of checks in the method.
   */
  @NonNull
  public final LayoutProfileBinding layoutProfile;

  /**
   * Bound from R.id.profile_shimmer_layout; the field name and the ID differ.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerKycInfo;

  @NonNull
  public final AppCompatTextView tvReadOurLegal;

  @NonNull
  public final LayoutAccountRecurringBuyBinding viewRecurringBuy;

  @NonNull
  public final AppCompatTextView referralProgram;

  /**
   * Bound from R.id.view_referral by handing that view to LayoutReferralAccountBinding.bind.
   */
  @NonNull
  public final LayoutReferralAccountBinding viewReferral;

  /**
   * The NestedScrollView from R.id.scroll_view, found directly under the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from R.id.tv_app_version. tvReadOurLegal and referralProgram likewise come from
   * tv_-prefixed IDs.
   */
  @NonNull
  public final AppCompatTextView tvAppVersion;

  /**
   * Exposes the row's LottieAnimationView as well as its root, so callers can reach that animation
   * view directly instead of searching the row.
   */
  @NonNull
  public final LayoutTaxReportBinding viewTaxReports;

  @NonNull
  public final LayoutAccountTncBinding viewTermsAndConditions;

  @NonNull
  public final LayoutAccountTransactionHistoryBinding viewTransactionHistory;

  /**
   * Bound from R.id.view_app_appearance. The other row bindings also come from view_-prefixed IDs,
   * with viewOrderConfirmation from view_order_confirm.
   */
  @NonNull
  public final LayoutAccountDarkmodeBinding viewAppAppearance;

  public ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithBackButtonBinding clHeader,
      @NonNull HeaderLayoutWithBackButtonPriorityUserBinding clHeaderPriority,
      @NonNull ConstraintLayout kycInfoLayout,
      @NonNull LayoutProfileBinding layoutProfile, @NonNull Group logoutGroup,
      @NonNull ShimmerFrameLayout shimmerKycInfo,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvAppVersion,
      @NonNull AppCompatTextView tvReadOurLegal,
      @NonNull AppCompatTextView referralProgram,
      @NonNull LayoutAccountDarkmodeBinding viewAppAppearance,
      @NonNull LayoutAccountBankAccountBinding viewBankAccount,
      @NonNull LayoutDeveloperSettingsBinding viewDeveloperSettings,
      @NonNull LayoutExternalCommunityBinding viewExternalCommunity,
      @NonNull LayoutBrivaBexBinding viewBrivaBex,
      @NonNull LayoutGiveFeedbackBinding viewGiveFeedback,
      @NonNull LayoutAccountHelpCentreBinding viewHelpCentre,
      @NonNull LayoutAccountIdentityVerificationBinding viewIdentityVerification,
      @NonNull LayoutAccountLanguageSettingsBinding viewLanguage,
      @NonNull LayoutAccountLogOutBinding viewLogOut,
      @NonNull LayoutAccountMissionsBinding viewMissions,
      @NonNull LayoutAccountNotificationsBinding viewNotifications,
      @NonNull LayoutAccountOrderConfirmationBinding viewOrderConfirmation,
      @NonNull LayoutAccountPersonalDetailsBinding viewPersonalDetails,
      @NonNull LayoutAccountOblaLixBinding viewOblaLix,
      @NonNull LayoutAccountPrivacyAndSecurityBinding viewPrivacyAndSecurity,
      @NonNull LayoutAccountPrivacyPolicyBinding viewPrivacyPolicy,
      @NonNull LayoutAccountRecurringBuyBinding viewRecurringBuy,
      @NonNull LayoutReferralAccountBinding viewReferral,
      @NonNull LayoutTaxReportBinding viewTaxReports,
      @NonNull LayoutAccountTncBinding viewTermsAndConditions,
      @NonNull LayoutAccountTransactionHistoryBinding viewTransactionHistory) {
    // Each final field must be assigned exactly once here for the class to compile. The
    // assignments are independent, so their order has no effect.
    this.rootView = rootView;
    this.viewBankAccount = viewBankAccount;
    this.viewDeveloperSettings = viewDeveloperSettings;
    this.viewExternalCommunity = viewExternalCommunity;
    this.viewBrivaBex = viewBrivaBex;
    this.clHeader = clHeader;
    this.clHeaderPriority = clHeaderPriority;
    this.viewGiveFeedback = viewGiveFeedback;
    this.viewHelpCentre = viewHelpCentre;
    this.viewIdentityVerification = viewIdentityVerification;
    this.kycInfoLayout = kycInfoLayout;
    this.viewLanguage = viewLanguage;
    this.viewLogOut = viewLogOut;
    this.logoutGroup = logoutGroup;
    this.viewMissions = viewMissions;
    this.viewNotifications = viewNotifications;
    this.viewOrderConfirmation = viewOrderConfirmation;
    this.viewPersonalDetails = viewPersonalDetails;
    this.viewOblaLix = viewOblaLix;
    this.viewPrivacyAndSecurity = viewPrivacyAndSecurity;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.layoutProfile = layoutProfile;
    this.shimmerKycInfo = shimmerKycInfo;
    this.tvReadOurLegal = tvReadOurLegal;
    this.viewRecurringBuy = viewRecurringBuy;
    this.referralProgram = referralProgram;
    this.viewReferral = viewReferral;
    this.scrollView = scrollView;
    this.tvAppVersion = tvAppVersion;
    this.viewTaxReports = viewTaxReports;
    this.viewTermsAndConditions = viewTermsAndConditions;
    this.viewTransactionHistory = viewTransactionHistory;
    this.viewAppAppearance = viewAppAppearance;
  }

  /**
   * Inflates activity_profile and checks the views it needs in a fixed sequence, alphabetical by
   * ID name, both under the root and within each included layout. A failure shows up as a
   * NullPointerException naming the missing ID. It can also show up as a ClassCastException, when
   * a view exists but its class differs from the local it is assigned to.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached. Because there is no parent,
    // LayoutInflater generates no LayoutParams from the root element's layout attributes; the root
    // keeps whatever params it gets once it is added somewhere.
    View rootView = inflater.inflate(R.layout.activity_profile, null, false);
    // Every required view is looked up in order; the first missing one is reported by its ID,
    // resolved through the layout (root or included) it was expected in.
    int id;
    // Records the ID being looked up inside the current included layout. Each child block assigns
    // it before its first possible break, so it holds the failing child ID whenever a block exits
    // with its binding still null.
    int childId;
    // Breaking out of this labelled block skips the return and lands on the throw after it. id is
    // assigned before each root-level lookup, so after a break it names the view that was not
    // found.
    missingId: {
      // Example: if R.id.tv_settings is the first root-level ID with no matching view, every
      // earlier check passes and id becomes R.id.tv_settings. The null test then breaks out, and
      // the exception message carries that ID's resource name.
      id = R.id.cl_header;
      // findChildViewById is generic, so the typed local forces a cast when the value is assigned.
      // A view with this ID that is not a ConstraintLayout throws ClassCastException here rather
      // than reaching the missing-view path.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      id = R.id.cl_kyc;
      ConstraintLayout clKyc = ViewBindings.findChildViewById(rootView, id);
      if (clKyc == null) {
        break missingId;
      }
      id = R.id.features;
      AppCompatTextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }
      // Looked up as a plain View because it is the root of an included layout. The typed binding
      // for it is produced by bind on the following line.
      id = R.id.header_layout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      // Building this header binding is left to that class's bind method. The priority header
      // below is instead assembled from lookups written out in this method.
      HeaderLayoutWithBackButtonBinding headerLayout = HeaderLayoutWithBackButtonBinding.bind(headerLayoutView);
      id = R.id.header_layout_priority_user;
      // The child lookups for this header start from the included view, not from rootView, so IDs
      // such as back_iv and header_tv are matched only beneath it.
      View headerLayoutPriorityUserView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutPriorityUserView == null) {
        break missingId;
      }
      // Null marks failure. The variable stays null unless every lookup in the next block
      // succeeds, and the test after the block relies on that.
      HeaderLayoutWithBackButtonPriorityUserBinding headerLayoutPriorityUser = null;
      // A break here exits only this inner block. Control continues at the null test below, which
      // throws straight away instead of going back to the outer missingId path.
      missingChildId: {
        childId = R.id.back_iv;
        AppCompatImageView backIv = ViewBindings.findChildViewById(headerLayoutPriorityUserView, childId);
        if (backIv == null) {
          break missingChildId;
        }
        childId = R.id.close_btn;
        AppCompatImageView closeBtn = ViewBindings.findChildViewById(headerLayoutPriorityUserView, childId);
        if (closeBtn == null) {
          break missingChildId;
        }
        childId = R.id.header_tv;
        AppCompatTextView headerTv = ViewBindings.findChildViewById(headerLayoutPriorityUserView, childId);
        if (headerTv == null) {
          break missingChildId;
        }
        childId = R.id.share_btn;
        AppCompatImageView shareBtn = ViewBindings.findChildViewById(headerLayoutPriorityUserView, childId);
        if (shareBtn == null) {
          break missingChildId;
        }
        // The included view itself is cast to ConstraintLayout, so the root element of that
        // included layout must be one.
        headerLayoutPriorityUser = new HeaderLayoutWithBackButtonPriorityUserBinding(backIv, headerTv,
            (ConstraintLayout) headerLayoutPriorityUserView);
      }
      // A missing child is reported at once, before any later root-level lookup runs. If this
      // header lacks share_btn and kyc_info_layout is also absent, the message names share_btn.
      if (headerLayoutPriorityUser == null) {
        // The name is resolved through the included view's Resources. childId holds the ID
        // recorded just before the failed lookup.
        String missingChildId = headerLayoutPriorityUserView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.kyc_info_layout;
      ConstraintLayout kycInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycInfoLayout == null) {
        break missingId;
      }
      // Any one of the profile include's forty-one required children being absent stops inflation,
      // with that child's name in the message.
      id = R.id.layout_profile;
      View profileLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutView == null) {
        break missingId;
      }
      // Follows the same null-as-failure convention as the priority header above. profileLayout is
      // guaranteed non-null only after the check that follows the block.
      LayoutProfileBinding profileLayout = null;
      missingChildId: {
        // The checks run from btn_edit_profile to tv_user_name_regular. When several children are
        // missing, only the first in this order is named.
        childId = R.id.btn_edit_profile;
        AppCompatButton btnEditProfile = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (btnEditProfile == null) {
          break missingChildId;
        }
        childId = R.id.btn_edit_profile_priority;
        AppCompatImageView btnEditProfilePriority = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (btnEditProfilePriority == null) {
          break missingChildId;
        }
        childId = R.id.btn_edit_profile_regular;
        AppCompatImageView btnEditProfileRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (btnEditProfileRegular == null) {
          break missingChildId;
        }
        childId = R.id.cl_info_banner;
        ConstraintLayout clInfoBanner = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (clInfoBanner == null) {
          break missingChildId;
        }
        childId = R.id.cl_info_banner_regular;
        ConstraintLayout clInfoBannerRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (clInfoBannerRegular == null) {
          break missingChildId;
        }
        childId = R.id.cl_pluang_plus_user;
        ConstraintLayout clOblaLixUser = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (clOblaLixUser == null) {
          break missingChildId;
        }
        childId = R.id.cl_priority_user_bg;
        ConstraintLayout clPriorityUserBg = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (clPriorityUserBg == null) {
          break missingChildId;
        }
        childId = R.id.cl_priority_user_info;
        ConstraintLayout clPriorityUserInfo = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (clPriorityUserInfo == null) {
          break missingChildId;
        }
        childId = R.id.cl_profile_old;
        ConstraintLayout clProfileOld = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (clProfileOld == null) {
          break missingChildId;
        }
        childId = R.id.cl_regular_user_info;
        ConstraintLayout clRegularUserInfo = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (clRegularUserInfo == null) {
          break missingChildId;
        }
        childId = R.id.fl_profile;
        FrameLayout flProfile = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (flProfile == null) {
          break missingChildId;
        }
        childId = R.id.fl_profile_priority_user;
        FrameLayout flProfilePriorityUser = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (flProfilePriorityUser == null) {
          break missingChildId;
        }
        childId = R.id.fl_profile_regular;
        FrameLayout flProfileRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (flProfileRegular == null) {
          break missingChildId;
        }
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_arrow_regular;
        AppCompatImageView ivArrowRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivArrowRegular == null) {
          break missingChildId;
        }
        childId = R.id.iv_card;
        ShapeableImageView ivCard = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivCard == null) {
          break missingChildId;
        }
        childId = R.id.iv_info;
        AppCompatImageView ivInfo = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivInfo == null) {
          break missingChildId;
        }
        childId = R.id.iv_info_pluang_plus;
        AppCompatImageView ivInfoOblaLix = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivInfoOblaLix == null) {
          break missingChildId;
        }
        childId = R.id.iv_info_regular;
        AppCompatImageView ivInfoRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivInfoRegular == null) {
          break missingChildId;
        }
        childId = R.id.iv_profile;
        ShapeableImageView ivProfile = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivProfile == null) {
          break missingChildId;
        }
        childId = R.id.iv_profile_priority_user;
        ShapeableImageView ivProfilePriorityUser = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivProfilePriorityUser == null) {
          break missingChildId;
        }
        childId = R.id.iv_profile_regular;
        ShapeableImageView ivProfileRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivProfileRegular == null) {
          break missingChildId;
        }
        childId = R.id.iv_user_type_image;
        AppCompatImageView ivUserTypeImage = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (ivUserTypeImage == null) {
          break missingChildId;
        }
        childId = R.id.label_primary_default_two;
        LinearLayoutCompat labelPrimaryDefaultTwo = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (labelPrimaryDefaultTwo == null) {
          break missingChildId;
        }
        childId = R.id.label_primary_default_two_priority;
        LinearLayoutCompat labelPrimaryDefaultTwoPriority = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (labelPrimaryDefaultTwoPriority == null) {
          break missingChildId;
        }
        childId = R.id.pluang_plus_progress_bar;
        ProgressBar oblaLixProgressBar = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (oblaLixProgressBar == null) {
          break missingChildId;
        }
        childId = R.id.profile_bottom_cons;
        // Assigned to CustomBannerLayout, so the view with R.id.profile_bottom_cons must be that
        // class or a subclass for the cast to pass.
        CustomBannerLayout profileBottomCons = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (profileBottomCons == null) {
          break missingChildId;
        }
        childId = R.id.tv_content;
        AppCompatTextView tvContent = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvContent == null) {
          break missingChildId;
        }
        childId = R.id.tv_content_regular;
        AppCompatTextView tvContentRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvContentRegular == null) {
          break missingChildId;
        }
        childId = R.id.tv_name;
        AppCompatTextView tvName = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvName == null) {
          break missingChildId;
        }
        childId = R.id.tv_name_priority_user;
        AppCompatTextView tvNamePriorityUser = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvNamePriorityUser == null) {
          break missingChildId;
        }
        childId = R.id.tv_name_regular;
        AppCompatTextView tvNameRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvNameRegular == null) {
          break missingChildId;
        }
        childId = R.id.tv_new;
        // The cast follows the local's declared type, not the tv_ prefix of the ID, so the view
        // under R.id.tv_new must be a LottieAnimationView.
        LottieAnimationView tvNew = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvNew == null) {
          break missingChildId;
        }
        childId = R.id.tv_plaung_plus_investment_desc;
        AppCompatTextView tvPlaungPlusInvestmentDesc = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvPlaungPlusInvestmentDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_pluang_plus_title;
        AppCompatTextView tvOblaLixTitle = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvOblaLixTitle == null) {
          break missingChildId;
        }
        childId = R.id.tv_pluang_plus_user;
        AppCompatTextView tvOblaLixUser = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvOblaLixUser == null) {
          break missingChildId;
        }
        childId = R.id.tv_pluang_plus_user_type;
        AppCompatTextView tvOblaLixUserType = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvOblaLixUserType == null) {
          break missingChildId;
        }
        childId = R.id.tv_pluang_plus_value;
        AppCompatTextView tvOblaLixValue = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvOblaLixValue == null) {
          break missingChildId;
        }
        childId = R.id.tv_user_name;
        AppCompatTextView tvUserName = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvUserName == null) {
          break missingChildId;
        }
        childId = R.id.tv_user_name_priority_user;
        AppCompatTextView tvUserNamePriorityUser = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvUserNamePriorityUser == null) {
          break missingChildId;
        }
        childId = R.id.tv_user_name_regular;
        AppCompatTextView tvUserNameRegular = ViewBindings.findChildViewById(profileLayoutView, childId);
        if (tvUserNameRegular == null) {
          break missingChildId;
        }
        // Reached only when every lookup in this block succeeded, so none of the arguments is
        // null. The arguments follow the order that LayoutProfileBinding's constructor declares,
        // with the included root first.
        profileLayout = new LayoutProfileBinding((ConstraintLayout) profileLayoutView,
            btnEditProfile, btnEditProfilePriority, btnEditProfileRegular, clInfoBannerRegular,
            clOblaLixUser, clPriorityUserBg, clPriorityUserInfo, clProfileOld,
            clRegularUserInfo, ivCard, ivInfoOblaLix, ivProfile, ivProfilePriorityUser,
            ivProfileRegular, ivUserTypeImage, labelPrimaryDefaultTwo,
            labelPrimaryDefaultTwoPriority, oblaLixProgressBar, profileBottomCons, tvName,
            tvNamePriorityUser, tvNameRegular, tvPlaungPlusInvestmentDesc, tvOblaLixTitle,
            tvOblaLixUser, tvOblaLixUserType, tvOblaLixValue, tvUserName,
            tvUserNamePriorityUser, tvUserNameRegular);
      }
      // Example: a profile layout missing iv_card passes the fifteen lookups before it and stops
      // with childId set to R.id.iv_card. It then throws here with that name, resolved through
      // profileLayoutView's Resources.
      if (profileLayout == null) {
        String missingChildId = profileLayoutView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.logout_group;
      Group logoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoutGroup == null) {
        break missingId;
      }
      id = R.id.my_finances;
      AppCompatTextView myFinances = ViewBindings.findChildViewById(rootView, id);
      if (myFinances == null) {
        break missingId;
      }
      id = R.id.profile_shimmer_layout;
      ShimmerFrameLayout profileShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmerLayout == null) {
        break missingId;
      }
      // Typed only as View, so any view class is accepted under R.id.profile_view; the check here
      // is purely that something carries this ID.
      id = R.id.profile_view;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // appVersion, readOurLegal and referralProgram become tvAppVersion, tvReadOurLegal and
      // referralProgram. The local names and the field names differ for the first two.
      id = R.id.tv_app_version;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }
      id = R.id.tv_read_our_legal;
      AppCompatTextView readOurLegal = ViewBindings.findChildViewById(rootView, id);
      if (readOurLegal == null) {
        break missingId;
      }
      id = R.id.tv_referral_program;
      AppCompatTextView referralProgram = ViewBindings.findChildViewById(rootView, id);
      if (referralProgram == null) {
        break missingId;
      }
      id = R.id.tv_settings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }
      // From here on, each view_ ID names an included row whose children are searched beneath that
      // row. The same child IDs, such as iv_arrow, iv_icon, tv_desc and tv_header, can therefore
      // recur from row to row without one row's lookup finding another row's view.
      id = R.id.view_app_appearance;
      View viewAppAppearance = ViewBindings.findChildViewById(rootView, id);
      if (viewAppAppearance == null) {
        break missingId;
      }
      // Uses the same null-sentinel pattern as the header and profile blocks. appAppearance is the
      // local that becomes the viewAppAppearance field.
      LayoutAccountDarkmodeBinding appAppearance = null;
      missingChildId: {
        // The profile include also contains an iv_arrow. Scoping this search to viewAppAppearance
        // keeps it from matching that one.
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(viewAppAppearance, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(viewAppAppearance, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(viewAppAppearance, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(viewAppAppearance, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        // The binding takes just the row root, but construction is reached only after the four
        // children above were found.
        appAppearance = new LayoutAccountDarkmodeBinding((ConstraintLayout) viewAppAppearance);
      }
      if (appAppearance == null) {
        String missingChildId = viewAppAppearance.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // Follows the same pattern as the appearance row: arrow, icon, description and header must
      // all be present under R.id.view_bank_account.
      id = R.id.view_bank_account;
      View bankAccountView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountView == null) {
        break missingId;
      }
      LayoutAccountBankAccountBinding bankAccount = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(bankAccountView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(bankAccountView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(bankAccountView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(bankAccountView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        bankAccount = new LayoutAccountBankAccountBinding((ConstraintLayout) bankAccountView);
      }
      if (bankAccount == null) {
        String missingChildId = bankAccountView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // This row requires just two children, iv_arrow and tv_header. The give feedback, help
      // centre, log out, privacy policy and terms and conditions rows use the same two-child
      // check.
      id = R.id.view_developer_settings;
      View developerSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (developerSettingsView == null) {
        break missingId;
      }
      LayoutDeveloperSettingsBinding developerSettings = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(developerSettingsView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(developerSettingsView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        developerSettings = new LayoutDeveloperSettingsBinding((ConstraintLayout) developerSettingsView);
      }
      if (developerSettings == null) {
        String missingChildId = developerSettingsView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // Five children are required here, starting with anim_new, which is typed as
      // LottieAnimationView. The fee-taxes and tax-reports rows check the same five IDs.
      id = R.id.view_external_community;
      View externalCommunityView = ViewBindings.findChildViewById(rootView, id);
      if (externalCommunityView == null) {
        break missingId;
      }
      LayoutExternalCommunityBinding externalCommunity = null;
      missingChildId: {
        childId = R.id.anim_new;
        LottieAnimationView animNew = ViewBindings.findChildViewById(externalCommunityView, childId);
        if (animNew == null) {
          break missingChildId;
        }
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(externalCommunityView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(externalCommunityView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(externalCommunityView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(externalCommunityView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        externalCommunity = new LayoutExternalCommunityBinding((ConstraintLayout) externalCommunityView
            );
      }
      if (externalCommunity == null) {
        String missingChildId = externalCommunityView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // When this lookup fails, the message names view_fee_taxes, which is the ID to look for in
      // the layout.
      id = R.id.view_fee_taxes;
      View brivaBexView = ViewBindings.findChildViewById(rootView, id);
      if (brivaBexView == null) {
        break missingId;
      }
      LayoutBrivaBexBinding brivaBex = null;
      missingChildId: {
        childId = R.id.anim_new;
        LottieAnimationView animNew = ViewBindings.findChildViewById(brivaBexView, childId);
        if (animNew == null) {
          break missingChildId;
        }
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(brivaBexView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(brivaBexView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(brivaBexView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(brivaBexView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        brivaBex = new LayoutBrivaBexBinding((ConstraintLayout) brivaBexView);
      }
      if (brivaBex == null) {
        String missingChildId = brivaBexView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_give_feedback;
      View giveFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (giveFeedbackView == null) {
        break missingId;
      }
      LayoutGiveFeedbackBinding giveFeedback = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(giveFeedbackView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(giveFeedbackView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        giveFeedback = new LayoutGiveFeedbackBinding((ConstraintLayout) giveFeedbackView);
      }
      // Example: if the feedback row has iv_arrow but not tv_header, childId is R.id.tv_header
      // when the block exits. The message then names tv_header, resolved through
      // giveFeedbackView's Resources.
      if (giveFeedback == null) {
        String missingChildId = giveFeedbackView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_help_centre;
      View helpCentreView = ViewBindings.findChildViewById(rootView, id);
      if (helpCentreView == null) {
        break missingId;
      }
      LayoutAccountHelpCentreBinding helpCentre = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(helpCentreView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(helpCentreView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        helpCentre = new LayoutAccountHelpCentreBinding((ConstraintLayout) helpCentreView);
      }
      if (helpCentre == null) {
        String missingChildId = helpCentreView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // This row requires arrow, icon, description and header. The appearance, bank account,
      // missions, notifications, personal details, privacy and security, recurring buy and
      // transaction history rows check the same four IDs.
      id = R.id.view_identity_verification;
      View identityVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (identityVerificationView == null) {
        break missingId;
      }
      LayoutAccountIdentityVerificationBinding identityVerification = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(identityVerificationView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(identityVerificationView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(identityVerificationView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(identityVerificationView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        identityVerification = new LayoutAccountIdentityVerificationBinding((ConstraintLayout) identityVerificationView
            );
      }
      if (identityVerification == null) {
        String missingChildId = identityVerificationView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // The language row checks seven children: bar_tv, en_tv and id_tv ahead of the usual arrow,
      // icon, description and header.
      id = R.id.view_language;
      View languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }
      LayoutAccountLanguageSettingsBinding language = null;
      missingChildId: {
        childId = R.id.bar_tv;
        AppCompatTextView barTv = ViewBindings.findChildViewById(languageView, childId);
        if (barTv == null) {
          break missingChildId;
        }
        childId = R.id.en_tv;
        AppCompatTextView enTv = ViewBindings.findChildViewById(languageView, childId);
        if (enTv == null) {
          break missingChildId;
        }
        childId = R.id.id_tv;
        AppCompatTextView idTv = ViewBindings.findChildViewById(languageView, childId);
        if (idTv == null) {
          break missingChildId;
        }
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(languageView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(languageView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(languageView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(languageView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        language = new LayoutAccountLanguageSettingsBinding((ConstraintLayout) languageView, enTv);
      }
      if (language == null) {
        String missingChildId = languageView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_log_out;
      View logOutView = ViewBindings.findChildViewById(rootView, id);
      if (logOutView == null) {
        break missingId;
      }
      LayoutAccountLogOutBinding logOut = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(logOutView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(logOutView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        logOut = new LayoutAccountLogOutBinding((ConstraintLayout) logOutView);
      }
      if (logOut == null) {
        String missingChildId = logOutView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_missions;
      View missionsView = ViewBindings.findChildViewById(rootView, id);
      if (missionsView == null) {
        break missingId;
      }
      LayoutAccountMissionsBinding missions = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(missionsView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(missionsView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(missionsView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(missionsView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        missions = new LayoutAccountMissionsBinding((ConstraintLayout) missionsView);
      }
      if (missions == null) {
        String missingChildId = missionsView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_notifications;
      View notificationsView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsView == null) {
        break missingId;
      }
      LayoutAccountNotificationsBinding notifications = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(notificationsView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(notificationsView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(notificationsView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(notificationsView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        notifications = new LayoutAccountNotificationsBinding((ConstraintLayout) notificationsView);
      }
      if (notifications == null) {
        String missingChildId = notificationsView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // This row checks iv_icon, switch_order_confirmation, tv_desc and tv_header, with no
      // iv_arrow among them.
      id = R.id.view_order_confirm;
      View orderConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationView == null) {
        break missingId;
      }
      LayoutAccountOrderConfirmationBinding orderConfirmation = null;
      missingChildId: {
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(orderConfirmationView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        // Typed SwitchCompat, so the view under this ID must be the AppCompat switch or a
        // subclass, or the assignment throws ClassCastException.
        childId = R.id.switch_order_confirmation;
        SwitchCompat switchOrderConfirmation = ViewBindings.findChildViewById(orderConfirmationView, childId);
        if (switchOrderConfirmation == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(orderConfirmationView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(orderConfirmationView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        orderConfirmation = new LayoutAccountOrderConfirmationBinding((ConstraintLayout) orderConfirmationView, switchOrderConfirmation);
      }
      if (orderConfirmation == null) {
        String missingChildId = orderConfirmationView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_personal_details;
      View personalDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsView == null) {
        break missingId;
      }
      LayoutAccountPersonalDetailsBinding personalDetails = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(personalDetailsView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(personalDetailsView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(personalDetailsView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(personalDetailsView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        personalDetails = new LayoutAccountPersonalDetailsBinding((ConstraintLayout) personalDetailsView
            );
      }
      if (personalDetails == null) {
        String missingChildId = personalDetailsView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // Eighteen children are required under this include, more than under any other view_ row.
      // icon_news_banner, tv_desc, tv_number and tv_title are typed as plain View, so for those
      // four only presence is checked, not class.
      id = R.id.view_pluang_plus;
      View oblaLixView = ViewBindings.findChildViewById(rootView, id);
      if (oblaLixView == null) {
        break missingId;
      }
      LayoutAccountOblaLixBinding oblaLix = null;
      missingChildId: {
        // Both this ID and R.id.cl_regular_user_investment_info are assigned to CardView locals,
        // so both views must be CardViews for the casts to pass.
        childId = R.id.card_big_news;
        CardView cardBigNews = ViewBindings.findChildViewById(oblaLixView, childId);
        if (cardBigNews == null) {
          break missingChildId;
        }
        childId = R.id.cl_button_view;
        ConstraintLayout clButtonView = ViewBindings.findChildViewById(oblaLixView, childId);
        if (clButtonView == null) {
          break missingChildId;
        }
        childId = R.id.cl_pluang_plus_banner_old;
        ConstraintLayout clOblaLixBannerOld = ViewBindings.findChildViewById(oblaLixView, childId);
        if (clOblaLixBannerOld == null) {
          break missingChildId;
        }
        childId = R.id.cl_regular_user_investment_info;
        CardView clRegularUserInvestmentInfo = ViewBindings.findChildViewById(oblaLixView, childId);
        if (clRegularUserInvestmentInfo == null) {
          break missingChildId;
        }
        childId = R.id.icon_news_banner;
        View iconNewsBanner = ViewBindings.findChildViewById(oblaLixView, childId);
        if (iconNewsBanner == null) {
          break missingChildId;
        }
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(oblaLixView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_arrow_bottom;
        AppCompatImageView ivArrowBottom = ViewBindings.findChildViewById(oblaLixView, childId);
        if (ivArrowBottom == null) {
          break missingChildId;
        }
        childId = R.id.iv_info_total_investment;
        AppCompatImageView ivInfoTotalInvestment = ViewBindings.findChildViewById(oblaLixView, childId);
        if (ivInfoTotalInvestment == null) {
          break missingChildId;
        }
        childId = R.id.plaung_plus_shimmer_layout;
        ShimmerFrameLayout plaungPlusShimmerLayout = ViewBindings.findChildViewById(oblaLixView, childId);
        if (plaungPlusShimmerLayout == null) {
          break missingChildId;
        }
        childId = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(oblaLixView, childId);
        if (progressBar == null) {
          break missingChildId;
        }
        childId = R.id.tv_button;
        AppCompatTextView tvButton = ViewBindings.findChildViewById(oblaLixView, childId);
        if (tvButton == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        // In the other rows tv_desc is cast to AppCompatTextView; here it is taken as a plain
        // View. Each row's search is limited to its own included view, so the type checks do not
        // affect one another.
        View tvDesc = ViewBindings.findChildViewById(oblaLixView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_description;
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(oblaLixView, childId);
        if (tvDescription == null) {
          break missingChildId;
        }
        childId = R.id.tv_number;
        View tvNumber = ViewBindings.findChildViewById(oblaLixView, childId);
        if (tvNumber == null) {
          break missingChildId;
        }
        childId = R.id.tv_title;
        View tvTitle = ViewBindings.findChildViewById(oblaLixView, childId);
        if (tvTitle == null) {
          break missingChildId;
        }
        childId = R.id.tv_total_investment_capital;
        AppCompatTextView tvTotalInvestmentCapital = ViewBindings.findChildViewById(oblaLixView, childId);
        if (tvTotalInvestmentCapital == null) {
          break missingChildId;
        }
        childId = R.id.tv_total_investment_number;
        AppCompatTextView tvTotalInvestmentNumber = ViewBindings.findChildViewById(oblaLixView, childId);
        if (tvTotalInvestmentNumber == null) {
          break missingChildId;
        }
        childId = R.id.tv_user_type;
        AppCompatTextView tvUserType = ViewBindings.findChildViewById(oblaLixView, childId);
        if (tvUserType == null) {
          break missingChildId;
        }
        // The row root and eleven children are passed in the order the LayoutAccountOblaLixBinding
        // constructor declares. The adjacent ConstraintLayout arguments and the run of
        // AppCompatTextViews share types, so a swapped order would still compile.
        oblaLix = new LayoutAccountOblaLixBinding((ConstraintLayout) oblaLixView, clButtonView,
            clOblaLixBannerOld, clRegularUserInvestmentInfo, ivInfoTotalInvestment,
            plaungPlusShimmerLayout, progressBar, tvButton, tvDescription,
            tvTotalInvestmentCapital, tvTotalInvestmentNumber, tvUserType);
      }
      if (oblaLix == null) {
        String missingChildId = oblaLixView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_privacy_and_security;
      View privacyAndSecurityView = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndSecurityView == null) {
        break missingId;
      }
      LayoutAccountPrivacyAndSecurityBinding privacyAndSecurity = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(privacyAndSecurityView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(privacyAndSecurityView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(privacyAndSecurityView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(privacyAndSecurityView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        privacyAndSecurity = new LayoutAccountPrivacyAndSecurityBinding((ConstraintLayout) privacyAndSecurityView
            );
      }
      if (privacyAndSecurity == null) {
        String missingChildId = privacyAndSecurityView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_privacy_policy;
      View privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }
      LayoutAccountPrivacyPolicyBinding privacyPolicy = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(privacyPolicyView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(privacyPolicyView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        privacyPolicy = new LayoutAccountPrivacyPolicyBinding((ConstraintLayout) privacyPolicyView);
      }
      if (privacyPolicy == null) {
        String missingChildId = privacyPolicyView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_recurring_buy;
      View recurringBuyView = ViewBindings.findChildViewById(rootView, id);
      if (recurringBuyView == null) {
        break missingId;
      }
      LayoutAccountRecurringBuyBinding recurringBuy = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(recurringBuyView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(recurringBuyView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(recurringBuyView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(recurringBuyView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        recurringBuy = new LayoutAccountRecurringBuyBinding((ConstraintLayout) recurringBuyView);
      }
      if (recurringBuy == null) {
        String missingChildId = recurringBuyView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // The referral include is handed whole to LayoutReferralAccountBinding.bind on the next
      // line, so no child IDs for it are looked up in this method.
      id = R.id.view_referral;
      View referralView = ViewBindings.findChildViewById(rootView, id);
      if (referralView == null) {
        break missingId;
      }
      LayoutReferralAccountBinding referral = LayoutReferralAccountBinding.bind(referralView);
      // This row checks the same five IDs as the fee-taxes and community rows. Unlike those, its
      // binding keeps anim_new as well as the root.
      id = R.id.view_tax_reports;
      View taxReportsView = ViewBindings.findChildViewById(rootView, id);
      if (taxReportsView == null) {
        break missingId;
      }
      LayoutTaxReportBinding taxReports = null;
      missingChildId: {
        childId = R.id.anim_new;
        LottieAnimationView animNew = ViewBindings.findChildViewById(taxReportsView, childId);
        if (animNew == null) {
          break missingChildId;
        }
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(taxReportsView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(taxReportsView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(taxReportsView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(taxReportsView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        taxReports = new LayoutTaxReportBinding((ConstraintLayout) taxReportsView, animNew);
      }
      if (taxReports == null) {
        String missingChildId = taxReportsView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      id = R.id.view_terms_and_conditions;
      View termsAndConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsView == null) {
        break missingId;
      }
      LayoutAccountTncBinding termsAndConditions = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(termsAndConditionsView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(termsAndConditionsView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        termsAndConditions = new LayoutAccountTncBinding((ConstraintLayout) termsAndConditionsView);
      }
      if (termsAndConditions == null) {
        String missingChildId = termsAndConditionsView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // This is the last root-level lookup. Once its children pass, every view the constructor
      // needs has been found, and control falls through to the return.
      id = R.id.view_transaction_history;
      View transactionHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryView == null) {
        break missingId;
      }
      LayoutAccountTransactionHistoryBinding transactionHistory = null;
      missingChildId: {
        childId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(transactionHistoryView, childId);
        if (ivArrow == null) {
          break missingChildId;
        }
        childId = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(transactionHistoryView, childId);
        if (ivIcon == null) {
          break missingChildId;
        }
        childId = R.id.tv_desc;
        AppCompatTextView tvDesc = ViewBindings.findChildViewById(transactionHistoryView, childId);
        if (tvDesc == null) {
          break missingChildId;
        }
        childId = R.id.tv_header;
        AppCompatTextView tvHeader = ViewBindings.findChildViewById(transactionHistoryView, childId);
        if (tvHeader == null) {
          break missingChildId;
        }
        transactionHistory = new LayoutAccountTransactionHistoryBinding((ConstraintLayout) transactionHistoryView
            );
      }
      if (transactionHistory == null) {
        String missingChildId = transactionHistoryView.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }

      // Reached only when every check above has passed, so no argument is null. The order follows
      // the constructor's parameter list, not the field list. Neighbours such as tvAppVersion,
      // tvReadOurLegal and referralProgram share a type, so swapping them would compile and bind the
      // wrong text views. The cast requires the layout root to be a ConstraintLayout.
      return new ActivityProfileBinding((ConstraintLayout) rootView, headerLayout,
          headerLayoutPriorityUser, kycInfoLayout, profileLayout, logoutGroup,
          profileShimmerLayout, scrollView, appVersion, readOurLegal, referralProgram,
          appAppearance, bankAccount, developerSettings, externalCommunity, brivaBex,
          giveFeedback, helpCentre, identityVerification, language, logOut, missions,
          notifications, orderConfirmation, personalDetails, oblaLix, privacyAndSecurity,
          privacyPolicy, recurringBuy, referral, taxReports, termsAndConditions,
          transactionHistory);
    }
    // Reached only by a break from the outer block, with id still holding the root-level ID that
    // failed. getResourceName gives the package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/tv_settings".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly built binding,
    // matching the child-level throws above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding by returning the stored root. For a binding produced by inflate, this is
   * the detached tree created there.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
