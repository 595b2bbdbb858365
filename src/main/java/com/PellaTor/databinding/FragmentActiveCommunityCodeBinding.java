/*
 * Binds the fragment_active_community_code layout. inflate builds the hierarchy, and bind resolves
 * the button, the two text inputs, the TextInputLayout, the header and the terms text by ID,
 * wrapping the header in HeaderLayoutWithBackButtonBinding. Lookups run in a fixed order, and the
 * first absent ID is reported in a NullPointerException. Only after all of them succeed is the
 * root cast to ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentActiveCommunityCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActiveCode;

  /**
   * One of two editable fields. etCommunityCode is a TextInputEditText and codeInput a plain
   * AppCompatEditText; they have different IDs and are separate views.
   */
  @NonNull
  public final TextInputEditText etCommunityCode;

  /**
   * etTlCommunityCode has type TextInputLayout, the container that shows hint and error text,
   * while the typed text lives in etCommunityCode.
   */
  @NonNull
  public final TextInputLayout etTlCommunityCode;

  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  @NonNull
  public final AppCompatTextView tvTermsAndCondition;

  @NonNull
  public final AppCompatEditText codeInput;

  /**
   * etCommunityCode and etTlCommunityCode are distinct parameters of different types, so passing them in the
   * wrong order is caught at compile time.
   */
  public FragmentActiveCommunityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActiveCode, @NonNull TextInputEditText etCommunityCode,
      @NonNull TextInputLayout etTlCommunityCode, @NonNull HeaderLayoutWithBackButtonBinding header,
      @NonNull AppCompatTextView tvTermsAndCondition,
      @NonNull AppCompatEditText codeInput) {
    this.rootView = rootView;
    this.btnActiveCode = btnActiveCode;
    this.etCommunityCode = etCommunityCode;
    this.etTlCommunityCode = etTlCommunityCode;
    this.header = header;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCommunityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams because attachToRoot is false. The explicit addView
    // attaches the view and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_community_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCommunityCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_active_code;
      AppCompatButton btnActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveCode == null) {
        break missingId;
      }

      id = R.id.et_community_code;
      // The generic lookup casts at this assignment, so a view at et_community_code that is not a
      // TextInputEditText throws ClassCastException here.
      TextInputEditText etCommunityCode = ViewBindings.findChildViewById(rootView, id);
      if (etCommunityCode == null) {
        break missingId;
      }

      id = R.id.et_tl_community_code;
      TextInputLayout etTlCommunityCode = ViewBindings.findChildViewById(rootView, id);
      if (etTlCommunityCode == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is looked up as a plain View, then given to
      // HeaderLayoutWithBackButtonBinding.bind. An exception from that call propagates before
      // tv_terms_and_condition and code_input are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonBinding binding_header = HeaderLayoutWithBackButtonBinding.bind(header);

      id = R.id.tv_terms_and_condition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      // code_input is the last lookup, so a layout missing only this view fails after every other
      // view, including the header binding, has been resolved.
      id = R.id.code_input;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }
      // The root cast to ConstraintLayout happens only here; a root of another type throws
      // ClassCastException after all lookups succeed.
      return new FragmentActiveCommunityCodeBinding((ConstraintLayout) rootView, btnActiveCode, etCommunityCode, etTlCommunityCode, binding_header, tvTermsAndCondition, codeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
