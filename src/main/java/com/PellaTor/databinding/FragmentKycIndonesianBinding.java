/*
 * Gives typed access to the Indonesian-resident KYC form in R.layout.fragment_kyc_indonesian. It
 * holds a header include, name, KTP, birth date, place-of-birth and address inputs with their
 * TextInputLayout containers, an ID photo image and a continue button. inflate builds the layout,
 * attaches it only on request and calls bind. bind looks up seventeen children by ID, wraps the
 * header in its own binding and passes everything to the constructor. Unlike the foreign-resident
 * form, each found view fills exactly one field. The first missing ID ends bind with a
 * NullPointerException naming it.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentKycIndonesianBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final TextInputEditText dobEt;

  /**
   * dobEt and dobLayout are found separately by ID. The binding does not check that the input sits
   * inside this container.
   */
  @NonNull
  public final TextInputLayout dobLayout;

  @NonNull
  public final TextInputEditText etPlaceOfBirth;

  @NonNull
  public final TextInputEditText etResidentialAddress;

  /**
   * Holds the nested binding for the included header, not the header view itself.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView headingTv;

  @NonNull
  public final AppCompatImageView idPhotoIv;

  @NonNull
  public final TextInputEditText ktpEt;

  @NonNull
  public final TextInputLayout ktpLayout;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameOnKtpLayout;

  /**
   * cityLayout and provinceLayout have no matching edit-text fields. Their inner inputs are
   * reached through TextInputLayout.getEditText.
   */
  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout provinceLayout;

  /**
   * A separate AppCompatEditText found under date_input, distinct from dobEt.
   */
  @NonNull
  public final AppCompatEditText dateInput;

  /**
   * placeOfBirthLayout and residentialAddressLayout share the ConstraintLayout type with rootView,
   * so their positions in the constructor must be kept.
   */
  @NonNull
  public final ConstraintLayout placeOfBirthLayout;

  @NonNull
  public final ConstraintLayout residentialAddressLayout;

  /**
   * Arguments are positional. There are five TextInputEditText, five TextInputLayout and three
   * ConstraintLayout parameters, so swapping two neighbours of the same type compiles but
   * misassigns the fields.
   */
  public FragmentKycIndonesianBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueBtn, @NonNull TextInputEditText dobEt,
      @NonNull TextInputLayout dobLayout, @NonNull TextInputEditText etPlaceOfBirth,
      @NonNull TextInputEditText etResidentialAddress,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView headingTv, @NonNull AppCompatImageView idPhotoIv,
      @NonNull TextInputEditText ktpEt, @NonNull TextInputLayout ktpLayout,
      @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameOnKtpLayout,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout provinceLayout,
      @NonNull AppCompatEditText dateInput,
      @NonNull ConstraintLayout placeOfBirthLayout,
      @NonNull ConstraintLayout residentialAddressLayout) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.dobEt = dobEt;
    this.dobLayout = dobLayout;
    this.etPlaceOfBirth = etPlaceOfBirth;
    this.etResidentialAddress = etResidentialAddress;
    this.headerLayout = headerLayout;
    this.headingTv = headingTv;
    this.idPhotoIv = idPhotoIv;
    this.ktpEt = ktpEt;
    this.ktpLayout = ktpLayout;
    this.nameEt = nameEt;
    this.nameOnKtpLayout = nameOnKtpLayout;
    this.cityLayout = cityLayout;
    this.provinceLayout = provinceLayout;
    this.dateInput = dateInput;
    this.placeOfBirthLayout = placeOfBirthLayout;
    this.residentialAddressLayout = residentialAddressLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycIndonesianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so bind receives the layout's own root. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_kyc_indonesian, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycIndonesianBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.continue_btn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dob_et;
      TextInputEditText dobEt = ViewBindings.findChildViewById(rootView, id);
      if (dobEt == null) {
        break missingId;
      }

      id = R.id.dob_layout;
      TextInputLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.et_place_of_birth;
      TextInputEditText etPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.et_residential_address;
      TextInputEditText etResidentialAddress = ViewBindings.findChildViewById(rootView, id);
      if (etResidentialAddress == null) {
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

      id = R.id.heading_tv;
      AppCompatTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.id_photo_iv;
      AppCompatImageView idPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoIv == null) {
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

      id = R.id.name_et;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_on_ktp_layout;
      TextInputLayout nameOnKtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameOnKtpLayout == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.province_layout;
      TextInputLayout provinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.date_input;
      AppCompatEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.place_of_birth_layout;
      ConstraintLayout placeOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.residential_address_layout;
      ConstraintLayout residentialAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (residentialAddressLayout == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups succeed. The root is cast to ConstraintLayout
      // here, so a root of another type fails with ClassCastException.
      return new FragmentKycIndonesianBinding((ConstraintLayout) rootView, continueBtn, dobEt, dobLayout, etPlaceOfBirth, etResidentialAddress, binding_headerLayout, headingTv, idPhotoIv, ktpEt, ktpLayout, nameEt, nameOnKtpLayout, cityLayout, provinceLayout, dateInput, placeOfBirthLayout, residentialAddressLayout);
    }
    // For example, a layout missing province_layout passes thirteen lookups and the header bind,
    // breaks on the fourteenth, and the message names province_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
