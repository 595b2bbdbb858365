package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_usd_idr_conversion.
 */
public final class ActivityUsdIdrConversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etDestinationAmount;

  @NonNull
  public final AppCompatEditText etFirstValue;

  @NonNull
  public final AppCompatEditText etSecondValue;

  @NonNull
  public final AppCompatEditText etSourceAmount;

  @NonNull
  public final View header;

  private ActivityUsdIdrConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etDestinationAmount,
      @NonNull AppCompatEditText etFirstValue,
      @NonNull AppCompatEditText etSecondValue,
      @NonNull AppCompatEditText etSourceAmount,
      @NonNull View header) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etDestinationAmount = etDestinationAmount;
    this.etFirstValue = etFirstValue;
    this.etSecondValue = etSecondValue;
    this.etSourceAmount = etSourceAmount;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdIdrConversionBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_usd_idr_conversion, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityUsdIdrConversionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_destination_amount;
      AppCompatEditText etDestinationAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDestinationAmount == null) {
        break missingId;
      }

      id = R.id.et_first_value;
      AppCompatEditText etFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (etFirstValue == null) {
        break missingId;
      }

      id = R.id.et_second_value;
      AppCompatEditText etSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (etSecondValue == null) {
        break missingId;
      }

      id = R.id.et_source_amount;
      AppCompatEditText etSourceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSourceAmount == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      return new ActivityUsdIdrConversionBinding((ConstraintLayout) rootView, btnContinue, etDestinationAmount, etFirstValue, etSecondValue, etSourceAmount, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
