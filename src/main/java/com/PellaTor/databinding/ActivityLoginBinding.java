/*
 * Maps the log-in layout to typed fields, wrapping third-party views such as a Lottie animation
 * and the Facebook SDK's LoginButton alongside AppCompat and Material widgets. The inflate
 * overloads build the tree from R.layout.activity_login, optionally attaching it to a parent, then
 * call bind. bind resolves twenty child IDs in a fixed order. When all are found, it passes them
 * with the root to the private constructor. If any ID is absent, it stops at the first one and
 * throws a NullPointerException naming it, so a binding is returned either complete or not at all.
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
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The log-in screen: the onboarding carousel (animation, title, description), the language
 * selector, the phone field with its layout, the log-in button, the social log-in icons with the
 * Facebook SDK's button, and the header shown while the phone is entered.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot and set by casting the view bind receives, so activity_login must have
   * a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activityLoginBtn;

  @NonNull
  public final AppCompatTextView btnAgreePolicy;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMotion;

  @NonNull
  public final ConstraintLayout clOnboardingFrame;

  @NonNull
  public final AppCompatTextView enTv;

  @NonNull
  public final AppCompatImageView facebookIv;

  /**
   * Typed as the SDK's LoginButton, so the view under this ID must be that class or a subclass; a
   * plain button there makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final AppCompatImageView gojekIv;

  @NonNull
  public final AppCompatImageView googleIv;

  @NonNull
  public final AppCompatTextView idTv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout languageSelectorParentCv;

  /**
   * A LottieAnimationView from the Lottie library; the layout must use that class under this ID.
   */
  @NonNull
  public final LottieAnimationView onboardingAnimation;

  /**
   * The Material edit text holds the typed number, while phoneTextInputLayout below is its
   * container; both are kept because hint and error state are set on the layout and the text is
   * read from the edit text.
   */
  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvExplorePluang;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after each view has passed its null check. Argument order must match the
   * field list, since several parameters share a type and a swap would still compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton activityLoginBtn, @NonNull AppCompatTextView btnAgreePolicy, @NonNull ConstraintLayout clBottomLayout, @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMotion, @NonNull ConstraintLayout clOnboardingFrame, @NonNull AppCompatTextView enTv, @NonNull AppCompatImageView facebookIv, @NonNull LoginButton fbLoginButton, @NonNull AppCompatImageView gojekIv, @NonNull AppCompatImageView googleIv, @NonNull AppCompatTextView idTv, @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout languageSelectorParentCv, @NonNull LottieAnimationView onboardingAnimation, @NonNull TextInputEditText phoneNumberEt, @NonNull TextInputLayout phoneTextInputLayout, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvExplorePluang, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.activityLoginBtn = activityLoginBtn;
    this.btnAgreePolicy = btnAgreePolicy;
    this.clBottomLayout = clBottomLayout;
    this.clHeader = clHeader;
    this.clMotion = clMotion;
    this.clOnboardingFrame = clOnboardingFrame;
    this.enTv = enTv;
    this.facebookIv = facebookIv;
    this.fbLoginButton = fbLoginButton;
    this.gojekIv = gojekIv;
    this.googleIv = googleIv;
    this.idTv = idTv;
    this.ivBack = ivBack;
    this.languageSelectorParentCv = languageSelectorParentCv;
    this.onboardingAnimation = onboardingAnimation;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.tvDescription = tvDescription;
    this.tvExplorePluang = tvExplorePluang;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because true would return the parent
    // rather than the login layout's root that bind needs; passing parent still applies the root's
    // layout attributes.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and fails on the first one that is absent.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, kept outside the block so the error path can report the last
    // one attempted.
    int id;
    // Each failed check breaks to the code after this block, skipping the return. For example,
    // without google_iv the ten earlier lookups succeed, id becomes R.id.google_iv, and that ID's
    // name appears in the exception.
    missingId: {
      id = R.id.activity_login_btn;
      // findChildViewById looks only at views under rootView and returns null when none has the
      // ID; a wrong view class throws ClassCastException at this assignment.
      AppCompatButton activityLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtn == null) {
        break missingId;
      }

      id = R.id.btn_agree_policy;
      AppCompatTextView btnAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreePolicy == null) {
        break missingId;
      }

      id = R.id.cl_bottom_layout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_motion;
      ConstraintLayout clMotion = ViewBindings.findChildViewById(rootView, id);
      if (clMotion == null) {
        break missingId;
      }

      id = R.id.cl_onboarding_frame;
      ConstraintLayout clOnboardingFrame = ViewBindings.findChildViewById(rootView, id);
      if (clOnboardingFrame == null) {
        break missingId;
      }

      id = R.id.en_tv;
      AppCompatTextView enTv = ViewBindings.findChildViewById(rootView, id);
      if (enTv == null) {
        break missingId;
      }

      id = R.id.facebook_iv;
      AppCompatImageView facebookIv = ViewBindings.findChildViewById(rootView, id);
      if (facebookIv == null) {
        break missingId;
      }

      id = R.id.fb_login_button;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.gojek_iv;
      AppCompatImageView gojekIv = ViewBindings.findChildViewById(rootView, id);
      if (gojekIv == null) {
        break missingId;
      }

      id = R.id.google_iv;
      AppCompatImageView googleIv = ViewBindings.findChildViewById(rootView, id);
      if (googleIv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      AppCompatTextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.language_selector_parent_cv;
      ConstraintLayout languageSelectorParentCv = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorParentCv == null) {
        break missingId;
      }

      id = R.id.onboarding_animation;
      LottieAnimationView onboardingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAnimation == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phone_text_input_layout;
      TextInputLayout phoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_explore_pluang;
      AppCompatTextView tvExplorePluang = ViewBindings.findChildViewById(rootView, id);
      if (tvExplorePluang == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all twenty lookups found their views; the cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, activityLoginBtn, btnAgreePolicy, clBottomLayout, clHeader, clMotion, clOnboardingFrame, enTv, facebookIv, fbLoginButton, gojekIv, googleIv, idTv, ivBack, languageSelectorParentCv, onboardingAnimation, phoneNumberEt, phoneTextInputLayout, tvDescription, tvExplorePluang, tvTitle);
    }
    // getResourceName yields the package, type and entry, such as com.PellaTor:id/tv_title, so the
    // message shows which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
