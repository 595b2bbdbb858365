/*
 * Binds the views of the fragment_change_email layout, whose top view is a NestedScrollView, to
 * typed fields. inflate creates the layout unattached, adds it to the parent on request, and hands
 * the root to bind; bind finds thirteen children by id in a fixed order and passes them to the
 * constructor. If any is absent, bind stops at the first missing one in that order and throws a
 * NullPointerException naming it, so no partly filled binding is returned.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChangeEmailBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout; getRoot returns it, and bind casts the view it is
   * given to this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout containerRl;

  @NonNull
  public final TextInputEditText countryEt;

  @NonNull
  public final TextInputLayout confirmEmailLayout;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText ktpEt;

  /**
   * A separate input from emailEt, found under new_email_input; both are TextInputEditText, so
   * mixing them up in code or in the constructor still compiles.
   */
  @NonNull
  public final TextInputEditText newEmailInput;

  @NonNull
  public final TextInputLayout ktpLayout;

  @NonNull
  public final TextInputEditText passportNumberEt;

  @NonNull
  public final TextInputLayout passportNumberParent;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatButton continueBtn;

  /**
   * Looked up last in bind, so a layout without country_parent is only reported once all twelve
   * other lookups have passed.
   */
  @NonNull
  public final ConstraintLayout countryParent;

  /**
   * tvDescription is the third argument and ktpEt is the last, unlike the field order.
   * The other arguments come in pairs, input before layout. Swapping two inputs, or two layouts,
   * still compiles.
   */
  public FragmentChangeEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout containerRl, @NonNull AppCompatTextView tvDescription,
      @NonNull TextInputEditText countryEt, @NonNull TextInputLayout confirmEmailLayout,
      @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText newEmailInput, @NonNull TextInputLayout ktpLayout,
      @NonNull TextInputEditText passportNumberEt, @NonNull TextInputLayout passportNumberParent,
      @NonNull TextInputEditText ktpEt,
      @NonNull AppCompatButton continueBtn,
      @NonNull ConstraintLayout countryParent) {
    this.rootView = rootView;
    this.containerRl = containerRl;
    this.countryEt = countryEt;
    this.confirmEmailLayout = confirmEmailLayout;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.ktpEt = ktpEt;
    this.newEmailInput = newEmailInput;
    this.ktpLayout = ktpLayout;
    this.passportNumberEt = passportNumberEt;
    this.passportNumberParent = passportNumberParent;
    this.tvDescription = tvDescription;
    this.continueBtn = continueBtn;
    this.countryParent = countryParent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to shape layout params; attaching here would make inflate return
    // the parent instead of the scroll view that bind expects.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the code after the labeled block reads it to name
    // the missing view.
    int id;
    missingId: {
      id = R.id.container_rl;
      RelativeLayout containerRl = ViewBindings.findChildViewById(rootView, id);
      if (containerRl == null) {
        break missingId;
      }

      id = R.id.country_et;
      // The local's type is checked when the result is assigned, so a view with this id of another
      // class throws ClassCastException here instead of breaking out.
      TextInputEditText countryEt = ViewBindings.findChildViewById(rootView, id);
      if (countryEt == null) {
        break missingId;
      }

      id = R.id.confirm_email_layout;
      TextInputLayout confirmEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailLayout == null) {
        break missingId;
      }

      id = R.id.email_et;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.ktp_et;
      TextInputEditText ktpEt = ViewBindings.findChildViewById(rootView, id);
      if (ktpEt == null) {
        break missingId;
      }

      id = R.id.new_email_input;
      TextInputEditText newEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInput == null) {
        break missingId;
      }

      id = R.id.ktp_layout;
      TextInputLayout ktpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ktpLayout == null) {
        break missingId;
      }

      id = R.id.passport_number_et;
      TextInputEditText passportNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberEt == null) {
        break missingId;
      }

      id = R.id.passport_number_parent;
      TextInputLayout passportNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberParent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.country_parent;
      ConstraintLayout countryParent = ViewBindings.findChildViewById(rootView, id);
      if (countryParent == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded; the NestedScrollView cast throws
      // ClassCastException if the layout's top view is of another type.
      return new FragmentChangeEmailBinding((NestedScrollView) rootView, containerRl, tvDescription, countryEt, confirmEmailLayout, emailEt, emailLayout, newEmailInput, ktpLayout, passportNumberEt, passportNumberParent, ktpEt, continueBtn, countryParent);
    }
    // For a layout without ktp_layout, id is R.id.ktp_layout here, and getResourceName turns it
    // into a name ending in :id/ktp_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
