package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activityLoginBtn;

  @NonNull
  public final AppCompatButton btnAgreePolicy;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMotion;

  @NonNull
  public final ConstraintLayout clOnboardingFrame;

  @NonNull
  public final AppCompatTextView enTv;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final AppCompatTextView idTv;

  @NonNull
  public final ConstraintLayout languageSelectorParentCv;

  @NonNull
  public final AppCompatEditText phoneNumberEt;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activityLoginBtn,
      @NonNull AppCompatButton btnAgreePolicy,
      @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clMotion,
      @NonNull ConstraintLayout clOnboardingFrame,
      @NonNull AppCompatTextView enTv,
      @NonNull LoginButton fbLoginButton,
      @NonNull AppCompatTextView idTv,
      @NonNull ConstraintLayout languageSelectorParentCv,
      @NonNull AppCompatEditText phoneNumberEt,
      @NonNull TextInputLayout phoneTextInputLayout,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.activityLoginBtn = activityLoginBtn;
    this.btnAgreePolicy = btnAgreePolicy;
    this.clHeader = clHeader;
    this.clMotion = clMotion;
    this.clOnboardingFrame = clOnboardingFrame;
    this.enTv = enTv;
    this.fbLoginButton = fbLoginButton;
    this.idTv = idTv;
    this.languageSelectorParentCv = languageSelectorParentCv;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_login, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_login_btn;
      AppCompatButton activityLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtn == null) {
        break missingId;
      }

      id = R.id.btn_agree_policy;
      AppCompatButton btnAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreePolicy == null) {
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

      id = R.id.fb_login_button;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.id_tv;
      AppCompatTextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.language_selector_parent_cv;
      ConstraintLayout languageSelectorParentCv = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorParentCv == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      AppCompatEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new ActivityLoginBinding((ConstraintLayout) rootView, activityLoginBtn, btnAgreePolicy, clHeader, clMotion, clOnboardingFrame, enTv, fbLoginButton, idTv, languageSelectorParentCv, phoneNumberEt, phoneTextInputLayout, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
