/*
 * Gives typed access to the views of the fragment_change_phone_no layout, with a NestedScrollView
 * as the top view. inflate builds the layout, optionally adds it to the parent, and gives the root
 * to bind; bind finds fourteen children by id in a fixed order and builds the binding from them. A
 * missing id ends bind at the first one in that order with a NullPointerException naming it, so
 * every field of a returned binding is set.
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
import androidx.core.widget.NestedScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChangePhoneNoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout containerRl;

  @NonNull
  public final TextInputEditText countryEt;

  @NonNull
  public final TextInputLayout confirmPhoneLayout;

  @NonNull
  public final TextInputEditText ktpEt;

  @NonNull
  public final TextInputLayout ktpLayout;

  /**
   * Not the same view as tvDescription: this one comes from description_text and that one from
   * tv_description. Both are AppCompatTextView and sit third and twelfth among the constructor's
   * arguments, so swapping them compiles.
   */
  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final TextInputEditText passportNumberEt;

  @NonNull
  public final TextInputLayout passportNumberParent;

  @NonNull
  public final TextInputEditText phoneNoEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatButton continueBtn;

  /**
   * Another TextInputLayout beside confirmPhoneLayout, ktpLayout, passportNumberParent and
   * passwordLayout; all five share a type, so only the ids in bind keep them apart.
   */
  @NonNull
  public final TextInputLayout phoneNoChangeLayout;

  @NonNull
  public final ConstraintLayout countryParent;

  /**
   * Unlike the other pairs here and in FragmentChangeEmailBinding, the password pair takes
   * passwordLayout before phoneNoEt. Mixing up the two types fails to compile, but swapping
   * two phone inputs does not.
   */
  public FragmentChangePhoneNoBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout containerRl, @NonNull AppCompatTextView tvDescription,
      @NonNull TextInputEditText countryEt, @NonNull TextInputLayout confirmPhoneLayout,
      @NonNull TextInputEditText ktpEt, @NonNull TextInputLayout ktpLayout,
      @NonNull TextInputEditText passportNumberEt, @NonNull TextInputLayout passportNumberParent,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText phoneNoEt,
      @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatButton continueBtn,
      @NonNull TextInputLayout phoneNoChangeLayout, @NonNull ConstraintLayout countryParent) {
    this.rootView = rootView;
    this.containerRl = containerRl;
    this.countryEt = countryEt;
    this.confirmPhoneLayout = confirmPhoneLayout;
    this.ktpEt = ktpEt;
    this.ktpLayout = ktpLayout;
    this.descriptionText = descriptionText;
    this.passportNumberEt = passportNumberEt;
    this.passportNumberParent = passportNumberParent;
    this.phoneNoEt = phoneNoEt;
    this.passwordLayout = passwordLayout;
    this.tvDescription = tvDescription;
    this.continueBtn = continueBtn;
    this.phoneNoChangeLayout = phoneNoChangeLayout;
    this.countryParent = countryParent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is the scroll view itself; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_change_phone_no, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneNoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Every failed lookup jumps past the return to the throw below; the return is reached only
    // when all fourteen views exist.
    missingId: {
      id = R.id.container_rl;
      RelativeLayout containerRl = ViewBindings.findChildViewById(rootView, id);
      if (containerRl == null) {
        break missingId;
      }

      id = R.id.country_et;
      TextInputEditText countryEt = ViewBindings.findChildViewById(rootView, id);
      if (countryEt == null) {
        break missingId;
      }

      id = R.id.confirm_phone_layout;
      TextInputLayout confirmPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ktp_et;
      TextInputEditText ktpEt = ViewBindings.findChildViewById(rootView, id);
      if (ktpEt == null) {
        break missingId;
      }

      id = R.id.ktp_layout;
      TextInputLayout ktpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ktpLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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

      id = R.id.phone_no_et;
      // findChildViewById looks through rootView's children and their subtrees, not rootView
      // itself, and returns the first view with the id or null.
      TextInputEditText phoneNoEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoEt == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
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

      id = R.id.phone_no_change_layout;
      TextInputLayout phoneNoChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoChangeLayout == null) {
        break missingId;
      }
      // Looked up last, so its absence is reported only when every other id was found.
      id = R.id.country_parent;
      ConstraintLayout countryParent = ViewBindings.findChildViewById(rootView, id);
      if (countryParent == null) {
        break missingId;
      }
      // The cast needs the layout's top view to be a NestedScrollView and throws
      // ClassCastException otherwise, after all lookups have passed.
      return new FragmentChangePhoneNoBinding((NestedScrollView) rootView, containerRl, tvDescription, countryEt, confirmPhoneLayout, ktpEt, ktpLayout, passportNumberEt, passportNumberParent, passwordLayout, phoneNoEt, descriptionText, continueBtn, phoneNoChangeLayout, countryParent);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // :id/phone_no_change_layout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
