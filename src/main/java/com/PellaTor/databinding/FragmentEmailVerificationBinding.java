/*
 * Binds the email verification layout: an email text, a code input, two buttons, a heading and an
 * included header with its own binding. inflate builds the tree unattached, adds it on request and
 * calls bind. bind resolves six IDs in order and throws a NullPointerException naming the first
 * that is absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the email verification screen. emailEt and verifyEmailHeadingTv are both AppCompatTextView,
 * so their position in the constructor call is the only thing keeping them apart.
 */
public final class FragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emailEt;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  /**
   * proceedBtn and btnRefresh are both AppCompatButton, so the constructor accepts them swapped
   * without complaint and each field would then point at the other button.
   */
  @NonNull
  public final AppCompatButton proceedBtn;

  @NonNull
  public final AppCompatTextView verifyEmailHeadingTv;

  @NonNull
  public final AppCompatButton btnRefresh;

  public FragmentEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emailEt, @NonNull TextInputEditText codeInput,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatButton proceedBtn, @NonNull AppCompatTextView verifyEmailHeadingTv,
      @NonNull AppCompatButton btnRefresh) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.codeInput = codeInput;
    this.headerLayout = headerLayout;
    this.proceedBtn = proceedBtn;
    this.verifyEmailHeadingTv = verifyEmailHeadingTv;
    this.btnRefresh = btnRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent;
    // parent still lends its layout parameters.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id on the missing view; if
    // proceed_btn is absent the two IDs after it are never searched.
    missingId: {
      id = R.id.email_et;
      AppCompatTextView emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.code_input;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The header include is fetched as a plain View and wrapped by its own binding, which can
      // throw for its own missing children before proceed_btn is looked up.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.verify_email_heading_tv;
      AppCompatTextView verifyEmailHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailHeadingTv == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      AppCompatButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentEmailVerificationBinding((ConstraintLayout) rootView, emailEt, codeInput, binding_headerLayout, proceedBtn, verifyEmailHeadingTv, btnRefresh);
    }
    // getResourceName expands id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
