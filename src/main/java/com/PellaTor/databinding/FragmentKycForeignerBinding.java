package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds final references to the foreign-resident KYC form. The root here is a NestedScrollView,
 * not a ConstraintLayout.
 */
public final class FragmentKycForeignerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout birthPalaceParent;

  @NonNull
  public final TextInputEditText birthPlaceEt;

  @NonNull
  public final TextInputEditText countryNatEt;

  @NonNull
  public final TextInputLayout countryNatParent;

  @NonNull
  public final TextInputEditText dobEt;

  @NonNull
  public final TextInputLayout dobParent;

  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final AppCompatTextView nameEt;

  @NonNull
  public final AppCompatImageView photoIcon;

  /**
   * formScroll is its own NestedScrollView field, separate from rootView. getRoot never returns
   * it.
   */
  @NonNull
  public final NestedScrollView formScroll;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout nameParent;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout passportNumberParent;

  @NonNull
  public final TextInputEditText postalCodeEt;

  @NonNull
  public final TextInputLayout postalCodeParent;

  @NonNull
  public final AppCompatButton resCountryEt;

  @NonNull
  public final TextInputEditText incomeInput;

  @NonNull
  public final TextInputLayout resCountryParent;

  @NonNull
  public final TextInputEditText sourceInput;

  @NonNull
  public final TextInputLayout residentialAddParent;

  /**
   * saveButton and resCountryEt are both AppCompatButton. Which one is which depends only on
   * argument position.
   */
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatEditText addressDetailsEt;

  @NonNull
  public final AppCompatTextView headingTv;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout manualAddressLayout;

  @NonNull
  public final AppCompatEditText passportNumberEt;

  @NonNull
  public final AppCompatEditText residentialAddEt;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final AppCompatButton proceedBtn;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * This long positional list mostly alternates TextInputEditText and TextInputLayout pairs.
   * birthPlaceEt breaks the pattern, since no layout follows it. Dropping or reordering one
   * argument shifts every later view of the same type onto the wrong field, and it still compiles.
   */
  public FragmentKycForeignerBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout birthPalaceParent,
      @NonNull TextInputEditText birthPlaceEt, @NonNull TextInputEditText countryNatEt,
      @NonNull TextInputLayout countryNatParent, @NonNull TextInputEditText dobEt,
      @NonNull TextInputLayout dobParent,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView headerTv, @NonNull AppCompatTextView nameEt,
      @NonNull AppCompatImageView photoIcon, @NonNull NestedScrollView formScroll,
      @NonNull ConstraintLayout formContainer, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout nameParent, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout passportNumberParent, @NonNull TextInputEditText postalCodeEt,
      @NonNull TextInputLayout postalCodeParent, @NonNull AppCompatButton resCountryEt,
      @NonNull TextInputEditText incomeInput, @NonNull TextInputLayout resCountryParent,
      @NonNull TextInputEditText sourceInput, @NonNull TextInputLayout residentialAddParent,
      @NonNull AppCompatButton saveButton,
      @NonNull AppCompatEditText addressDetailsEt,
      @NonNull AppCompatTextView headingTv,
      @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout manualAddressLayout,
      @NonNull AppCompatEditText passportNumberEt,
      @NonNull AppCompatEditText residentialAddEt,
      @NonNull AppCompatButton submitBtn,
      @NonNull AppCompatButton proceedBtn,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.birthPalaceParent = birthPalaceParent;
    this.birthPlaceEt = birthPlaceEt;
    this.countryNatEt = countryNatEt;
    this.countryNatParent = countryNatParent;
    this.dobEt = dobEt;
    this.dobParent = dobParent;
    this.headerLayout = headerLayout;
    this.headerTv = headerTv;
    this.nameEt = nameEt;
    this.photoIcon = photoIcon;
    this.formScroll = formScroll;
    this.formContainer = formContainer;
    this.phoneInput = phoneInput;
    this.nameParent = nameParent;
    this.emailInput = emailInput;
    this.passportNumberParent = passportNumberParent;
    this.postalCodeEt = postalCodeEt;
    this.postalCodeParent = postalCodeParent;
    this.resCountryEt = resCountryEt;
    this.incomeInput = incomeInput;
    this.resCountryParent = resCountryParent;
    this.sourceInput = sourceInput;
    this.residentialAddParent = residentialAddParent;
    this.saveButton = saveButton;
    this.addressDetailsEt = addressDetailsEt;
    this.headingTv = headingTv;
    this.mainLayout = mainLayout;
    this.manualAddressLayout = manualAddressLayout;
    this.passportNumberEt = passportNumberEt;
    this.residentialAddEt = residentialAddEt;
    this.submitBtn = submitBtn;
    this.proceedBtn = proceedBtn;
    this.ivBack = ivBack;
  }

  /**
   * Returns the NestedScrollView root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycForeignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kyc_foreigner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycForeignerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.birth_palace_parent;
      TextInputLayout birthPalaceParent = ViewBindings.findChildViewById(rootView, id);
      if (birthPalaceParent == null) {
        break missingId;
      }

      id = R.id.birth_place_et;
      TextInputEditText birthPlaceEt = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceEt == null) {
        break missingId;
      }

      id = R.id.country_nat_et;
      TextInputEditText countryNatEt = ViewBindings.findChildViewById(rootView, id);
      if (countryNatEt == null) {
        break missingId;
      }

      id = R.id.country_nat_parent;
      TextInputLayout countryNatParent = ViewBindings.findChildViewById(rootView, id);
      if (countryNatParent == null) {
        break missingId;
      }

      id = R.id.dob_et;
      TextInputEditText dobEt = ViewBindings.findChildViewById(rootView, id);
      if (dobEt == null) {
        break missingId;
      }

      id = R.id.dob_parent;
      TextInputLayout dobParent = ViewBindings.findChildViewById(rootView, id);
      if (dobParent == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      AppCompatTextView nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.photo_icon;
      AppCompatImageView photoIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.form_scroll;
      NestedScrollView formScroll = ViewBindings.findChildViewById(rootView, id);
      if (formScroll == null) {
        break missingId;
      }

      id = R.id.form_container;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.name_parent;
      TextInputLayout nameParent = ViewBindings.findChildViewById(rootView, id);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passport_number_parent;
      TextInputLayout passportNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberParent == null) {
        break missingId;
      }

      id = R.id.postal_code_et;
      TextInputEditText postalCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEt == null) {
        break missingId;
      }

      id = R.id.postal_code_parent;
      TextInputLayout postalCodeParent = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeParent == null) {
        break missingId;
      }

      id = R.id.res_country_et;
      AppCompatButton resCountryEt = ViewBindings.findChildViewById(rootView, id);
      if (resCountryEt == null) {
        break missingId;
      }

      id = R.id.income_input;
      TextInputEditText incomeInput = ViewBindings.findChildViewById(rootView, id);
      if (incomeInput == null) {
        break missingId;
      }

      id = R.id.res_country_parent;
      TextInputLayout resCountryParent = ViewBindings.findChildViewById(rootView, id);
      if (resCountryParent == null) {
        break missingId;
      }

      id = R.id.source_input;
      TextInputEditText sourceInput = ViewBindings.findChildViewById(rootView, id);
      if (sourceInput == null) {
        break missingId;
      }

      id = R.id.residential_add_parent;
      TextInputLayout residentialAddParent = ViewBindings.findChildViewById(rootView, id);
      if (residentialAddParent == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.address_details_et;
      AppCompatEditText addressDetailsEt = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsEt == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      AppCompatTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.manual_address_layout;
      ConstraintLayout manualAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressLayout == null) {
        break missingId;
      }

      id = R.id.passport_number_et;
      AppCompatEditText passportNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberEt == null) {
        break missingId;
      }

      id = R.id.residential_add_et;
      AppCompatEditText residentialAddEt = ViewBindings.findChildViewById(rootView, id);
      if (residentialAddEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new FragmentKycForeignerBinding((NestedScrollView) rootView, nameInput, birthPalaceParent, birthPlaceEt, countryNatEt, countryNatParent, dobEt, dobParent, binding_headerLayout, headerTv, nameEt, photoIcon, formScroll, formContainer, phoneInput, nameParent, emailInput, passportNumberParent, postalCodeEt, postalCodeParent, resCountryEt, incomeInput, resCountryParent, sourceInput, residentialAddParent, saveButton, addressDetailsEt, headingTv, mainLayout, manualAddressLayout, passportNumberEt, residentialAddEt, submitBtn, proceedBtn, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
