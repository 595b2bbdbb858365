package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class AssetGraphLayoutPortfolioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final AppCompatRadioButton radioButton3;

  @NonNull
  public final AppCompatRadioButton radioButton4;

  @NonNull
  public final AppCompatRadioButton radioButton5;

  @NonNull
  public final AppCompatRadioButton radioButton6;

  @NonNull
  public final AppCompatTextView rangeText;

  private AssetGraphLayoutPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButton1, @NonNull AppCompatRadioButton radioButton2,
      @NonNull AppCompatRadioButton radioButton3, @NonNull AppCompatRadioButton radioButton4,
      @NonNull AppCompatRadioButton radioButton5, @NonNull AppCompatRadioButton radioButton6,
      @NonNull AppCompatTextView rangeText) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.rangeText = rangeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetGraphLayoutPortfolioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_button1;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button3;
      AppCompatRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button4;
      AppCompatRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radio_button5;
      AppCompatRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radio_button6;
      AppCompatRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.range_text;
      AppCompatTextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      return new AssetGraphLayoutPortfolioBinding((ConstraintLayout) rootView, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, rangeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
