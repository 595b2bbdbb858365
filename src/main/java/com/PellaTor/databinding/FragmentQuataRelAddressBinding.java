package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds final references to the withdrawal address form views. Each field is set only in the
 * constructor.
 */
public final class FragmentQuataRelAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final AppCompatSpinner networkSpinner;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * This is the nested header binding. The header's own views live in that object.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  @NonNull
  public final SwitchCompat primarySwitch;

  /**
   * Showing or hiding this Group applies to all of its referenced views, whatever visibility those
   * views were given one by one.
   */
  @NonNull
  public final Group optionGroup;

  @NonNull
  public final SwitchCompat secondarySwitch;

  @NonNull
  public final AppCompatSpinner firstSpinner;

  @NonNull
  public final AppCompatSpinner secondSpinner;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView helperText;

  /**
   * Arguments are positional. The three spinners share a type, and so do the two switches.
   * Swapping networkSpinner, firstSpinner and secondSpinner, or primarySwitch and secondarySwitch,
   * compiles and binds the wrong widget.
   */
  public FragmentQuataRelAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addressInput, @NonNull AppCompatSpinner networkSpinner,
      @NonNull AppCompatImageView scanIcon, @NonNull CardView cardContainer,
      @NonNull AppCompatTextView labelText,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerSection,
      @NonNull SwitchCompat primarySwitch, @NonNull Group optionGroup,
      @NonNull SwitchCompat secondarySwitch, @NonNull AppCompatSpinner firstSpinner,
      @NonNull AppCompatSpinner secondSpinner, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatTextView helperText) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.networkSpinner = networkSpinner;
    this.scanIcon = scanIcon;
    this.cardContainer = cardContainer;
    this.labelText = labelText;
    this.headerSection = headerSection;
    this.primarySwitch = primarySwitch;
    this.optionGroup = optionGroup;
    this.secondarySwitch = secondarySwitch;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.submitButton = submitButton;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
