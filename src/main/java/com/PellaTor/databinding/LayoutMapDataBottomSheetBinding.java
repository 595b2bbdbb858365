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

public final class LayoutMapDataBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText addressDetailsEt;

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

  private LayoutMapDataBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText addressDetailsEt, @NonNull AppCompatEditText countryEt,
      @NonNull ConstraintLayout countryParent, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView inputAddressManuallyTv, @NonNull AppCompatButton proceedBtn) {
    this.rootView = rootView;
    this.addressDetailsEt = addressDetailsEt;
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

  @NonNull
  public static LayoutMapDataBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_details_et;
      AppCompatEditText addressDetailsEt = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsEt == null) {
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

      return new LayoutMapDataBottomSheetBinding((ConstraintLayout) rootView, addressDetailsEt, countryEt, countryParent, header, inputAddressManuallyTv, proceedBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
