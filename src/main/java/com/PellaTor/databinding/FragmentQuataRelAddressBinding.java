/*
 * Binds R.layout.fragment_quata_rel_address: an address input with a spinner, a scan icon and a
 * card, a header include, two switches, a Group, two more spinners, a submit button and helper
 * text. Both inflate overloads end in bind, which looks up thirteen children by ID in a fixed
 * order. It wraps the header in its own binding and passes everything to the constructor with the
 * root cast to ConstraintLayout. The first missing ID ends bind with a NullPointerException naming
 * it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentQuataRelAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addressInput;

  /**
   * One of three AppCompatSpinner fields. The binding attaches no adapter, so any entries come
   * from the layout or the caller.
   */
  @NonNull
  public final AppCompatSpinner networkSpinner;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Holds the nested binding for the included header, not the header view itself.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  @NonNull
  public final SwitchCompat primarySwitch;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Which views those
   * are is set in the layout, not here.
   */
  @NonNull
  public final Group optionGroup;

  /**
   * primarySwitch and secondarySwitch share the SwitchCompat type, so their order in the
   * constructor call must be kept.
   */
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
   * Arguments are positional. There are three AppCompatSpinner, two SwitchCompat and two
   * AppCompatTextView parameters, so swapping same-type neighbours compiles but misassigns the
   * fields.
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

  @NonNull
  public static FragmentQuataRelAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root comes back detached and without a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuataRelAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_quata_rel_address, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuataRelAddressBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.address_input;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.network_spinner;
      AppCompatSpinner networkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (networkSpinner == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      AppCompatImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header is wrapped only after the five lookups before it succeed. Any exception from
      // the nested bind propagates from here.
      HeaderLayoutBackButtonTextCenterBinding binding_headerSection = HeaderLayoutBackButtonTextCenterBinding.bind(headerSection);

      id = R.id.primary_switch;
      SwitchCompat primarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (primarySwitch == null) {
        break missingId;
      }

      id = R.id.option_group;
      Group optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.secondary_switch;
      SwitchCompat secondarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitch == null) {
        break missingId;
      }

      id = R.id.first_spinner;
      AppCompatSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = R.id.second_spinner;
      AppCompatSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.helper_text;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }
      // Argument order mirrors the constructor. The cast to ConstraintLayout runs only after all
      // thirteen lookups, so a root of another type fails with ClassCastException.
      return new FragmentQuataRelAddressBinding((ConstraintLayout) rootView, addressInput, networkSpinner, scanIcon, cardContainer, labelText, binding_headerSection, primarySwitch, optionGroup, secondarySwitch, firstSpinner, secondSpinner, submitButton, helperText);
    }
    // For example, if card_container is absent, the first three lookups succeed, the header is not
    // yet bound, and the message names card_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
