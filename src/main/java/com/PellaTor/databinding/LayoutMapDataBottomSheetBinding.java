/*
 * Binds the widgets of one ConstraintLayout-rooted layout (address lines, address, city and
 * country inputs, a header and a proceed button) to typed final fields. The static bind takes an
 * already inflated root, looks up eleven children by resource id in a fixed order and hands them,
 * with the root cast to ConstraintLayout, to the private constructor. The fields are set once
 * there, so a binding stays tied to the view tree it was built from. If any lookup returns null,
 * bind stops at that id and throws rather than returning a partial binding.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutMapDataBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText addressDetailsEt;

  @NonNull
  public final AppCompatTextView addressLineOneTv;

  @NonNull
  public final AppCompatTextView addressLineTwoTv;

  @NonNull
  public final TextInputEditText citySubdistrictEt;

  @NonNull
  public final TextInputLayout citySubdistrictLayout;

  @NonNull
  public final AppCompatTextView companyAddressOutsideTv;

  @NonNull
  public final AppCompatEditText countryEt;

  @NonNull
  public final ConstraintLayout countryParent;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView inputAddressManuallyTv;

  @NonNull
  public final AppCompatButton proceedBtn;

  /**
   * Private, so bind is the way in shown here. Arguments match by position, so the call at the end
   * of bind must follow this parameter order; neighbours such as addressLineOneTv and
   * addressLineTwoTv share a type, so swapping them would compile and bind the wrong view.
   */
  private LayoutMapDataBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText addressDetailsEt, @NonNull AppCompatTextView addressLineOneTv,
      @NonNull AppCompatTextView addressLineTwoTv, @NonNull TextInputEditText citySubdistrictEt,
      @NonNull TextInputLayout citySubdistrictLayout, @NonNull AppCompatTextView companyAddressOutsideTv,
      @NonNull AppCompatEditText countryEt,
      @NonNull ConstraintLayout countryParent, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView inputAddressManuallyTv, @NonNull AppCompatButton proceedBtn) {
    this.rootView = rootView;
    this.addressDetailsEt = addressDetailsEt;
    this.addressLineOneTv = addressLineOneTv;
    this.addressLineTwoTv = addressLineTwoTv;
    this.citySubdistrictEt = citySubdistrictEt;
    this.citySubdistrictLayout = citySubdistrictLayout;
    this.companyAddressOutsideTv = companyAddressOutsideTv;
    this.countryEt = countryEt;
    this.countryParent = countryParent;
    this.header = header;
    this.inputAddressManuallyTv = inputAddressManuallyTv;
    this.proceedBtn = proceedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById is generic, so its result is cast to each local's type at the
   * assignment; a view with the right id but another class fails there with ClassCastException
   * instead of yielding null.
   */
  @NonNull
  public static LayoutMapDataBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still holding the id just tried. Example: if
    // address_line_two_tv is absent, two lookups succeed, id is R.id.address_line_two_tv, the
    // eight later lookups never run, and control lands on the throw.
    missingId: {
      id = R.id.address_details_et;
      AppCompatEditText addressDetailsEt = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsEt == null) {
        break missingId;
      }

      id = R.id.address_line_one_tv;
      AppCompatTextView addressLineOneTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLineOneTv == null) {
        break missingId;
      }

      id = R.id.address_line_two_tv;
      AppCompatTextView addressLineTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLineTwoTv == null) {
        break missingId;
      }

      id = R.id.city_subdistrict_et;
      TextInputEditText citySubdistrictEt = ViewBindings.findChildViewById(rootView, id);
      if (citySubdistrictEt == null) {
        break missingId;
      }

      id = R.id.city_subdistrict_layout;
      TextInputLayout citySubdistrictLayout = ViewBindings.findChildViewById(rootView, id);
      if (citySubdistrictLayout == null) {
        break missingId;
      }

      id = R.id.company_address_outside_tv;
      AppCompatTextView companyAddressOutsideTv = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressOutsideTv == null) {
        break missingId;
      }

      id = R.id.country_et;
      AppCompatEditText countryEt = ViewBindings.findChildViewById(rootView, id);
      if (countryEt == null) {
        break missingId;
      }

      id = R.id.country_parent;
      ConstraintLayout countryParent = ViewBindings.findChildViewById(rootView, id);
      if (countryParent == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input_address_manually_tv;
      AppCompatTextView inputAddressManuallyTv = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressManuallyTv == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root cast runs here, after the id
      // checks.
      return new LayoutMapDataBottomSheetBinding((ConstraintLayout) rootView, addressDetailsEt, addressLineOneTv, addressLineTwoTv, citySubdistrictEt, citySubdistrictLayout, companyAddressOutsideTv, countryEt, countryParent, header, inputAddressManuallyTv, proceedBtn);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id rather
    // than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
