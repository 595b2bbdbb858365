/*
 * Binds the widgets of a ConstraintLayout-rooted withdraw form (address, tag and recipient inputs
 * with their TextInputLayouts, paste controls, network texts and icons, two checkboxes and a
 * button) to final fields. bind performs twenty-seven lookups by id in a fixed order, and only
 * when all succeed calls the private constructor with the root cast to ConstraintLayout. Two of
 * the twenty-nine child fields get no lookup of their own, because the et_address and
 * tv_network_value views each fill two fields. A missing id ends the lookups at that id and leads
 * to an exception naming it.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutWalletWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared AppCompatEditText though it receives the TextInputEditText found at et_address; that
   * compiles because TextInputEditText extends AppCompatEditText, but methods only
   * TextInputEditText has must go through etAddress.
   */
  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final AppCompatCheckBox cbSaveAddress;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etTags;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivToken;

  @NonNull
  public final LinearLayoutCompat llPasteTag;

  /** The network field (tv_network_value), as the own-wallet box reads it: the same view as tvNetworkValue. */
  @NonNull
  public final AppCompatTextView networkInput;

  @NonNull
  public final TextInputLayout networkInputLayout;

  @NonNull
  public final AppCompatButton taxInfoButton;

  @NonNull
  public final TextInputLayout tilTags;

  @NonNull
  public final AppCompatTextView tvChooseNetwork;

  @NonNull
  public final AppCompatTextView tvChooseNetworkDesc;

  @NonNull
  public final AppCompatTextView tvCryptoName;

  @NonNull
  public final AppCompatTextView tvCryptoSymbol;

  @NonNull
  public final AppCompatTextView tvInternalUser;

  @NonNull
  public final AppCompatTextView tvNetworkValue;

  @NonNull
  public final AppCompatTextView tvRecipientName;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final AppCompatEditText etRecipientName;

  @NonNull
  public final TextInputLayout tilRecipientName;

  @NonNull
  public final LinearLayoutCompat llPasteAddress;

  @NonNull
  public final AppCompatTextView tvPaste;

  @NonNull
  public final AppCompatTextView tvPasteTag;

  @NonNull
  public final AppCompatImageView ivInfoTag;

  @NonNull
  public final AppCompatImageView ivNetworkSuspended;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final AppCompatTextView tvNetworkDisclaimer;

  /**
   * Thirty arguments taken by position. Long runs share a type, such as tvChooseNetwork through
   * tvRecipientName, all AppCompatTextView, so a swapped pair in the call in bind would compile
   * and bind the wrong view; the same holds for the TextInputLayout and AppCompatImageView
   * parameters.
   */
  private LayoutWalletWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText addressInput, @NonNull AppCompatCheckBox cbCheck,
      @NonNull AppCompatCheckBox cbSaveAddress, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etTags, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivToken, @NonNull LinearLayoutCompat llPasteTag,
      @NonNull AppCompatTextView networkInput, @NonNull TextInputLayout networkInputLayout,
      @NonNull AppCompatButton taxInfoButton, @NonNull TextInputLayout tilTags,
      @NonNull AppCompatTextView tvChooseNetwork, @NonNull AppCompatTextView tvChooseNetworkDesc,
      @NonNull AppCompatTextView tvCryptoName, @NonNull AppCompatTextView tvCryptoSymbol,
      @NonNull AppCompatTextView tvInternalUser, @NonNull AppCompatTextView tvNetworkValue,
      @NonNull AppCompatTextView tvRecipientName,
      @NonNull TextInputLayout tilAddress,
      @NonNull AppCompatEditText etRecipientName,
      @NonNull TextInputLayout tilRecipientName,
      @NonNull LinearLayoutCompat llPasteAddress,
      @NonNull AppCompatTextView tvPaste,
      @NonNull AppCompatTextView tvPasteTag,
      @NonNull AppCompatImageView ivInfoTag,
      @NonNull AppCompatImageView ivNetworkSuspended,
      @NonNull AppCompatImageView ivQr,
      @NonNull AppCompatTextView tvNetworkDisclaimer) {
    // Assignments follow the parameter order one to one; every field is final, so each is set
    // exactly once, here, and the Java compiler rejects any path that leaves one unset.
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.cbCheck = cbCheck;
    this.cbSaveAddress = cbSaveAddress;
    this.etAddress = etAddress;
    this.etTags = etTags;
    this.ivArrow = ivArrow;
    this.ivToken = ivToken;
    this.llPasteTag = llPasteTag;
    this.networkInput = networkInput;
    this.networkInputLayout = networkInputLayout;
    this.taxInfoButton = taxInfoButton;
    this.tilTags = tilTags;
    this.tvChooseNetwork = tvChooseNetwork;
    this.tvChooseNetworkDesc = tvChooseNetworkDesc;
    this.tvCryptoName = tvCryptoName;
    this.tvCryptoSymbol = tvCryptoSymbol;
    this.tvInternalUser = tvInternalUser;
    this.tvNetworkValue = tvNetworkValue;
    this.tvRecipientName = tvRecipientName;
    this.tilAddress = tilAddress;
    this.etRecipientName = etRecipientName;
    this.tilRecipientName = tilRecipientName;
    this.llPasteAddress = llPasteAddress;
    this.tvPaste = tvPaste;
    this.tvPasteTag = tvPasteTag;
    this.ivInfoTag = ivInfoTag;
    this.ivNetworkSuspended = ivNetworkSuspended;
    this.ivQr = ivQr;
    this.tvNetworkDisclaimer = tvNetworkDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, now typed as ConstraintLayout; nothing here inflates or
    // attaches it.
    return rootView;
  }

  /**
   * Expects rootView to be the inflated root of this form; every lookup searches below it and
   * casts the generic result to the local's type, so an id present on a view of another class
   * throws ClassCastException at that assignment, before later lookups run.
   */
  @NonNull
  public static LayoutWalletWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_paste, the twenty-second lookup, is missing, twenty-one views are found and
    // dropped, id is R.id.tv_paste, the five later lookups are skipped, and the throw below names
    // tv_paste.
    missingId: {
      // Lookups start here; their order differs from the constructor's parameter order and decides
      // which id the error names when several views are missing, since only the first missing one
      // is reported.
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_save_address;
      AppCompatCheckBox cbSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveAddress == null) {
        break missingId;
      }

      // Its result backs two fields, so a missing et_address stops bind here and neither field can
      // be filled some other way.
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_tags;
      TextInputEditText etTags = ViewBindings.findChildViewById(rootView, id);
      if (etTags == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_token;
      AppCompatImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.ll_paste_tag;
      LinearLayoutCompat llPasteTag = ViewBindings.findChildViewById(rootView, id);
      if (llPasteTag == null) {
        break missingId;
      }

      // Looked up under its own id; the network text shown, tv_network_value, is a separate lookup
      // further down.
      id = R.id.network_input_layout;
      TextInputLayout networkInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkInputLayout == null) {
        break missingId;
      }

      id = R.id.tax_info_button;
      AppCompatButton taxInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoButton == null) {
        break missingId;
      }

      id = R.id.til_tags;
      TextInputLayout tilTags = ViewBindings.findChildViewById(rootView, id);
      if (tilTags == null) {
        break missingId;
      }

      id = R.id.tv_choose_network;
      AppCompatTextView tvChooseNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNetwork == null) {
        break missingId;
      }

      id = R.id.tv_choose_network_desc;
      AppCompatTextView tvChooseNetworkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNetworkDesc == null) {
        break missingId;
      }

      id = R.id.tv_crypto_name;
      AppCompatTextView tvCryptoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoName == null) {
        break missingId;
      }

      id = R.id.tv_crypto_symbol;
      AppCompatTextView tvCryptoSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoSymbol == null) {
        break missingId;
      }

      id = R.id.tv_internal_user;
      AppCompatTextView tvInternalUser = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalUser == null) {
        break missingId;
      }

      // Found as AppCompatTextView and passed twice, so if the view at tv_network_value has
      // another class, the ClassCastException here blocks both fields.
      id = R.id.tv_network_value;
      AppCompatTextView tvNetworkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkValue == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      AppCompatTextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      // Typed AppCompatEditText, unlike etAddress and etTags, which are TextInputEditText; a
      // TextInputEditText under this id would still pass the cast, since it extends
      // AppCompatEditText.
      id = R.id.et_recipient_name;
      AppCompatEditText etRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientName == null) {
        break missingId;
      }

      id = R.id.til_recipient_name;
      TextInputLayout tilRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tilRecipientName == null) {
        break missingId;
      }

      id = R.id.ll_paste_address;
      LinearLayoutCompat llPasteAddress = ViewBindings.findChildViewById(rootView, id);
      if (llPasteAddress == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      AppCompatTextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_paste_tag;
      AppCompatTextView tvPasteTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteTag == null) {
        break missingId;
      }

      id = R.id.iv_info_tag;
      AppCompatImageView ivInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTag == null) {
        break missingId;
      }

      id = R.id.iv_network_suspended;
      AppCompatImageView ivNetworkSuspended = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkSuspended == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, all twenty-seven views are in hand and control falls
      // through to the return.
      id = R.id.tv_network_disclaimer;
      AppCompatTextView tvNetworkDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDisclaimer == null) {
        break missingId;
      }

      // The address the user types (etAddress) and the network shown (tvNetworkValue) are the ones the own-wallet box
      // reads (addressInput, networkInput): one view under both names each.
      return new LayoutWalletWithdrawBinding((ConstraintLayout) rootView, etAddress, cbCheck, cbSaveAddress, etAddress, etTags, ivArrow, ivToken, llPasteTag, tvNetworkValue, networkInputLayout, taxInfoButton, tilTags, tvChooseNetwork, tvChooseNetworkDesc, tvCryptoName, tvCryptoSymbol, tvInternalUser, tvNetworkValue, tvRecipientName, tilAddress, etRecipientName, tilRecipientName, llPasteAddress, tvPaste, tvPasteTag, ivInfoTag, ivNetworkSuspended, ivQr, tvNetworkDisclaimer);
    }
    // Reached only via break, so id names the first missing view; getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the method's only exit for a missing view; no binding object exists at this
    // point, so nothing half-filled escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
