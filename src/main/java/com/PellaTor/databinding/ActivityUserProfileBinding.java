/*
 * Collects the views of the activity_user_profile layout into typed final fields under a
 * ConstraintLayout root. inflate builds the layout detached and passes the root to bind. bind
 * looks up each listed id in order, binds the header include through
 * HeaderLayoutBackButtonTextCenterBinding, and constructs the binding only when all were found. If
 * one is missing, it throws a NullPointerException that names it. The constructor also stores the
 * tv_user_name_value and tv_bio_value views a second time under etName and etBio, so two fields
 * point at each of those views.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_user_profile.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the given root to ConstraintLayout, so any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClosedEye;

  @NonNull
  public final AppCompatButton btnOpenEye;

  @NonNull
  public final FrameLayout flUserProfile;

  /**
   * A nested binding wrapping the view at R.id.header_layout; the header's children are reached
   * through its fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivEditBio;

  @NonNull
  public final AppCompatImageView ivEditSocialMedia;

  @NonNull
  public final AppCompatImageView ivEditUsername;

  @NonNull
  public final AppCompatImageView ivInfoPrivate;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout profileShimmerLayout;

  /**
   * Typed as ShimmerFrameLayout, like profileShimmerLayout; bind assigns the lookup to this type,
   * so a view of another class at R.id.progressbar fails with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout progressbar;

  @NonNull
  public final AppCompatTextView tvBioValue;

  @NonNull
  public final AppCompatTextView tvEmailValue;

  @NonNull
  public final AppCompatTextView tvPhoneValue;

  @NonNull
  public final AppCompatTextView tvSocialMediaValue;

  @NonNull
  public final AppCompatTextView tvUserNameValue;

  @NonNull
  public final AppCompatTextView tvFullNameLabel;

  @NonNull
  public final AppCompatTextView tvFullNameValue;

  /**
   * viewFullName, viewEmail, viewPhone, viewSid and viewInvestor are plain View fields, so their
   * lookups accept a view of any class that carries the id.
   */
  @NonNull
  public final View viewFullName;

  @NonNull
  public final AppCompatTextView tvEmailLabel;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final AppCompatTextView tvPhoneLabel;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final AppCompatTextView tvSid;

  @NonNull
  public final AppCompatTextView tvSidValue;

  @NonNull
  public final View viewSid;

  @NonNull
  public final AppCompatTextView tvInvestorLabel;

  @NonNull
  public final AppCompatTextView tvInvestorValue;

  @NonNull
  public final View viewInvestor;

  /** The user name and bio values (tv_user_name_value, tv_bio_value) under the names UserProfileObserver reads. */
  @NonNull
  public final AppCompatTextView etName;

  /**
   * Has no lookup or constructor parameter of its own; it is filled from tvBioValue, so it is
   * present whenever tvBioValue was found.
   */
  @NonNull
  public final AppCompatTextView etBio;

  /**
   * Takes one argument per looked-up view; etName and etBio have no parameters and are filled at
   * the end of the body.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClosedEye,
      @NonNull AppCompatButton btnOpenEye,
      @NonNull FrameLayout flUserProfile,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView ivEditBio,
      @NonNull AppCompatImageView ivEditSocialMedia,
      @NonNull AppCompatImageView ivEditUsername,
      @NonNull AppCompatImageView ivInfoPrivate,
      @NonNull AppCompatImageView ivUserProfile,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ShimmerFrameLayout profileShimmerLayout,
      @NonNull ShimmerFrameLayout progressbar,
      @NonNull AppCompatTextView tvBioValue,
      @NonNull AppCompatTextView tvEmailValue,
      @NonNull AppCompatTextView tvPhoneValue,
      @NonNull AppCompatTextView tvSocialMediaValue,
      @NonNull AppCompatTextView tvUserNameValue,
      @NonNull AppCompatTextView tvFullNameLabel,
      @NonNull AppCompatTextView tvFullNameValue,
      @NonNull View viewFullName,
      @NonNull AppCompatTextView tvEmailLabel,
      @NonNull View viewEmail,
      @NonNull AppCompatTextView tvPhoneLabel,
      @NonNull View viewPhone,
      @NonNull AppCompatTextView tvSid,
      @NonNull AppCompatTextView tvSidValue,
      @NonNull View viewSid,
      @NonNull AppCompatTextView tvInvestorLabel,
      @NonNull AppCompatTextView tvInvestorValue,
      @NonNull View viewInvestor) {
    this.rootView = rootView;
    this.btnClosedEye = btnClosedEye;
    this.btnOpenEye = btnOpenEye;
    this.flUserProfile = flUserProfile;
    this.headerLayout = headerLayout;
    this.ivEditBio = ivEditBio;
    this.ivEditSocialMedia = ivEditSocialMedia;
    this.ivEditUsername = ivEditUsername;
    this.ivInfoPrivate = ivInfoPrivate;
    this.ivUserProfile = ivUserProfile;
    this.nestedScrollView = nestedScrollView;
    this.profileShimmerLayout = profileShimmerLayout;
    this.progressbar = progressbar;
    this.tvBioValue = tvBioValue;
    this.tvEmailValue = tvEmailValue;
    this.tvPhoneValue = tvPhoneValue;
    this.tvSocialMediaValue = tvSocialMediaValue;
    this.tvUserNameValue = tvUserNameValue;
    this.tvFullNameLabel = tvFullNameLabel;
    this.tvFullNameValue = tvFullNameValue;
    this.viewFullName = viewFullName;
    this.tvEmailLabel = tvEmailLabel;
    this.viewEmail = viewEmail;
    this.tvPhoneLabel = tvPhoneLabel;
    this.viewPhone = viewPhone;
    this.tvSid = tvSid;
    this.tvSidValue = tvSidValue;
    this.viewSid = viewSid;
    this.tvInvestorLabel = tvInvestorLabel;
    this.tvInvestorValue = tvInvestorValue;
    this.viewInvestor = viewInvestor;
    // These are aliases, not copies: etName and tvUserNameValue are one AppCompatTextView
    // instance, so text set through either changes the same view. etBio and tvBioValue share one
    // instance in the same way.
    this.etName = tvUserNameValue;
    this.etBio = tvBioValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root each time; the caller attaches it, for example with setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so no container's layout params are applied to the
    // root.
    View root = inflater.inflate(R.layout.activity_user_profile, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that failed, which the exception below
    // reports.
    int id;
    // Each break leaves this block with id set to the failed lookup; the search stops at the first
    // missing view, so other absent views are not reported in the same call.
    missingId: {
      id = R.id.btn_closed_eye;
      AppCompatButton btnClosedEye = ViewBindings.findChildViewById(rootView, id);
      if (btnClosedEye == null) {
        break missingId;
      }

      id = R.id.btn_open_eye;
      AppCompatButton btnOpenEye = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEye == null) {
        break missingId;
      }

      id = R.id.fl_user_profile;
      FrameLayout flUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (flUserProfile == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Found as a plain View because it is only wrapped by the nested binding below.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind checks the header's own ids and can throw for a child missing inside the
      // include, before any later view here is checked.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.iv_edit_bio;
      AppCompatImageView ivEditBio = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBio == null) {
        break missingId;
      }

      id = R.id.iv_edit_social_media;
      AppCompatImageView ivEditSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSocialMedia == null) {
        break missingId;
      }

      id = R.id.iv_edit_username;
      AppCompatImageView ivEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUsername == null) {
        break missingId;
      }

      id = R.id.iv_info_private;
      AppCompatImageView ivInfoPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPrivate == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      AppCompatImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.profile_shimmer_layout;
      ShimmerFrameLayout profileShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmerLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // Assigned to ShimmerFrameLayout, so a view of a different class with this id throws
      // ClassCastException here instead of reaching the missing-id path.
      ShimmerFrameLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Looked up once; the result fills both tvBioValue and etBio through the constructor.
      id = R.id.tv_bio_value;
      AppCompatTextView tvBioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBioValue == null) {
        break missingId;
      }

      id = R.id.tv_email_value;
      AppCompatTextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_phone_value;
      AppCompatTextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_social_media_value;
      AppCompatTextView tvSocialMediaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialMediaValue == null) {
        break missingId;
      }

      // Looked up once; the result fills both tvUserNameValue and etName through the constructor.
      id = R.id.tv_user_name_value;
      AppCompatTextView tvUserNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameValue == null) {
        break missingId;
      }

      id = R.id.tv_full_name_label;
      AppCompatTextView tvFullNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_full_name_value;
      AppCompatTextView tvFullNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameValue == null) {
        break missingId;
      }

      id = R.id.view_full_name;
      // A plain View lookup: only a missing id fails here, never the view's class.
      View viewFullName = ViewBindings.findChildViewById(rootView, id);
      if (viewFullName == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      AppCompatTextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.view_email;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      AppCompatTextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.tv_sid;
      AppCompatTextView tvSid = ViewBindings.findChildViewById(rootView, id);
      if (tvSid == null) {
        break missingId;
      }

      id = R.id.tv_sid_value;
      AppCompatTextView tvSidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSidValue == null) {
        break missingId;
      }

      id = R.id.view_sid;
      View viewSid = ViewBindings.findChildViewById(rootView, id);
      if (viewSid == null) {
        break missingId;
      }

      id = R.id.tv_investor_label;
      AppCompatTextView tvInvestorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestorLabel == null) {
        break missingId;
      }

      id = R.id.tv_investor_value;
      AppCompatTextView tvInvestorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestorValue == null) {
        break missingId;
      }

      id = R.id.view_investor;
      View viewInvestor = ViewBindings.findChildViewById(rootView, id);
      if (viewInvestor == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order. Long runs of AppCompatTextView
      // and View arguments sit side by side, so a swap would compile and bind the wrong view.
      // etName and etBio are not passed; the constructor derives them.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, btnClosedEye, btnOpenEye, flUserProfile, binding_headerLayout, ivEditBio, ivEditSocialMedia, ivEditUsername, ivInfoPrivate, ivUserProfile, nestedScrollView, profileShimmerLayout, progressbar, tvBioValue, tvEmailValue, tvPhoneValue, tvSocialMediaValue, tvUserNameValue, tvFullNameLabel, tvFullNameValue, viewFullName, tvEmailLabel, viewEmail, tvPhoneLabel, viewPhone, tvSid, tvSidValue, viewSid, tvInvestorLabel, tvInvestorValue, viewInvestor);
    }
    // Converts the stored id into its package:type/entry name; for example, a missing tv_sid gives
    // a message ending in id/tv_sid.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
