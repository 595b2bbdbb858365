/*
 * Gives typed access to the foreign-resident KYC form inflated from
 * R.layout.fragment_kyc_foreigner, whose root is a FrameLayout. inflate builds the layout,
 * attaches it only on request and calls bind. bind finds twenty-five children by ID, mostly in
 * alphabetical order of ID, and wraps header_layout in its own binding. It passes them to a
 * constructor with thirty-four view fields, so nine views are handed over twice and two fields
 * name the same object. Any missing ID ends bind with a NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * Holds final references to the foreign-resident KYC form. The root is a FrameLayout holding the
 * form (mainLayout, a NestedScrollView) and the manual address form (manualAddressLayout). The
 * first commit's names for the same views are kept as second names: nameInput is the address
 * details, phoneInput the name, emailInput the passport number, incomeInput the residential
 * country, sourceInput the residential address, saveButton Submit, formScroll the form,
 * formContainer the manual address form and photoIcon its back arrow.
 */
public final class FragmentKycForeignerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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

  /**
   * Holds the nested binding for the included header, not the header view itself.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final AppCompatImageView photoIcon;

  /**
   * formScroll is mainLayout, not rootView. getRoot never returns it.
   */
  @NonNull
  public final NestedScrollView formScroll;

  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * phoneInput and nameEt are one object, so text, listeners or errors set through either field
   * apply to both.
   */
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
  public final TextInputEditText resCountryEt;

  /**
   * The same object as resCountryEt, so a change made through incomeInput shows on the residential
   * country field.
   */
  @NonNull
  public final TextInputEditText incomeInput;

  @NonNull
  public final TextInputLayout resCountryParent;

  @NonNull
  public final TextInputEditText sourceInput;

  @NonNull
  public final TextInputLayout residentialAddParent;

  /**
   * saveButton is submitBtn.
   */
  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Typed as AppCompatEditText, although bind finds it as a TextInputEditText. nameInput holds the
   * same object with the narrower type, so TextInputEditText methods are reachable through that
   * field.
   */
  @NonNull
  public final AppCompatEditText addressDetailsEt;

  @NonNull
  public final AppCompatTextView headingTv;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final ConstraintLayout manualAddressLayout;

  /**
   * Same pattern as addressDetailsEt: found as a TextInputEditText, stored here with the wider
   * type, and also stored as emailInput with the narrower one.
   */
  @NonNull
  public final AppCompatEditText passportNumberEt;

  /**
   * Found as a TextInputEditText and also stored as sourceInput. Both fields refer to one view.
   */
  @NonNull
  public final AppCompatEditText residentialAddEt;

  /**
   * The same object as saveButton. Setting a click listener through one field replaces a listener
   * set through the other, because a View keeps only one OnClickListener.
   */
  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final AppCompatButton proceedBtn;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * This long positional list mostly alternates TextInputEditText and TextInputLayout pairs; bind
   * hands each view that has two names under both.
   */
  public FragmentKycForeignerBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout birthPalaceParent,
      @NonNull TextInputEditText birthPlaceEt, @NonNull TextInputEditText countryNatEt,
      @NonNull TextInputLayout countryNatParent, @NonNull TextInputEditText dobEt,
      @NonNull TextInputLayout dobParent,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView headerTv, @NonNull TextInputEditText nameEt,
      @NonNull AppCompatImageView photoIcon, @NonNull NestedScrollView formScroll,
      @NonNull ConstraintLayout formContainer, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout nameParent, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout passportNumberParent, @NonNull TextInputEditText postalCodeEt,
      @NonNull TextInputLayout postalCodeParent, @NonNull TextInputEditText resCountryEt,
      @NonNull TextInputEditText incomeInput, @NonNull TextInputLayout resCountryParent,
      @NonNull TextInputEditText sourceInput, @NonNull TextInputLayout residentialAddParent,
      @NonNull AppCompatButton saveButton,
      @NonNull AppCompatEditText addressDetailsEt,
      @NonNull AppCompatTextView headingTv,
      @NonNull NestedScrollView mainLayout,
      @NonNull ConstraintLayout manualAddressLayout,
      @NonNull AppCompatEditText passportNumberEt,
      @NonNull AppCompatEditText residentialAddEt,
      @NonNull AppCompatButton submitBtn,
      @NonNull AppCompatButton proceedBtn,
      @NonNull AppCompatImageView ivBack) {
    // Assignments follow the parameter list. Because bind passes nine views twice, moving a
    // parameter means updating both of its occurrences in bind's call.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycForeignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so the inflater returns the FrameLayout root, which bind casts,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_kyc_foreigner, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws a NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycForeignerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the throw after the block reports the first of the
    // twenty-five IDs that is missing.
    int id;
    missingId: {
      id = R.id.address_details_et;
      // Declared as TextInputEditText here. It is later passed both to the TextInputEditText slot
      // nameInput and to the AppCompatEditText slot addressDetailsEt, which accepts it because
      // TextInputEditText extends AppCompatEditText.
      TextInputEditText addressDetailsEt = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsEt == null) {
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
      // Wrapped right after the null check. Any exception from the nested bind propagates before
      // the remaining lookups run.
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      // The step header's title, found before the manual address form's own header_tv.
      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      AppCompatTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_layout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.manual_address_layout;
      ConstraintLayout manualAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressLayout == null) {
        break missingId;
      }

      id = R.id.name_et;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_parent;
      TextInputLayout nameParent = ViewBindings.findChildViewById(rootView, id);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.passport_number_et;
      // Like address_details_et, found as a TextInputEditText so it can fill both the
      // TextInputEditText slot and the AppCompatEditText slot.
      TextInputEditText passportNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (passportNumberEt == null) {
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

      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.res_country_et;
      TextInputEditText resCountryEt = ViewBindings.findChildViewById(rootView, id);
      if (resCountryEt == null) {
        break missingId;
      }

      id = R.id.res_country_parent;
      TextInputLayout resCountryParent = ViewBindings.findChildViewById(rootView, id);
      if (resCountryParent == null) {
        break missingId;
      }

      id = R.id.residential_add_et;
      // Found as a TextInputEditText for the same reason, filling both sourceInput and
      // residentialAddEt.
      TextInputEditText residentialAddEt = ViewBindings.findChildViewById(rootView, id);
      if (residentialAddEt == null) {
        break missingId;
      }

      id = R.id.residential_add_parent;
      TextInputLayout residentialAddParent = ViewBindings.findChildViewById(rootView, id);
      if (residentialAddParent == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Thirty-five arguments built from twenty-five found views. For example, resCountryEt
      // appears at positions twenty-one and twenty-two, filling resCountryEt and incomeInput. The
      // cast to FrameLayout happens only here, so a root of another type fails with
      // ClassCastException after every lookup passes.
      return new FragmentKycForeignerBinding((FrameLayout) rootView, addressDetailsEt, birthPalaceParent, birthPlaceEt, countryNatEt, countryNatParent, dobEt, dobParent, binding_headerLayout, headerTv, nameEt, ivBack, mainLayout, manualAddressLayout, nameEt, nameParent, passportNumberEt, passportNumberParent, postalCodeEt, postalCodeParent, resCountryEt, resCountryEt, resCountryParent, residentialAddEt, residentialAddParent, submitBtn, addressDetailsEt, headingTv, mainLayout, manualAddressLayout, passportNumberEt, residentialAddEt, submitBtn, proceedBtn, ivBack);
    }
    // For example, if submit_btn is missing, the twenty-four earlier lookups and the header bind
    // succeed, then the message names submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
