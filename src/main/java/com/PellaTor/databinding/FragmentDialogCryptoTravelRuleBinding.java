/*
 * Binds the travel rule dialog: a confirm button, two address inputs, a status text and an
 * included header that carries its own binding. inflate builds the tree unattached, optionally
 * adds it to the parent, then calls bind. bind resolves the five IDs in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentDialogCryptoTravelRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextInputEditText etReceiverAddress;

  @NonNull
  public final TextInputEditText etYourAddress;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatTextView tvStatusContent;

  /**
   * etReceiverAddress and etYourAddress share a type, so swapping them in a call still compiles but wires
   * each field to the other input.
   */
  public FragmentDialogCryptoTravelRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextInputEditText etReceiverAddress,
      @NonNull TextInputEditText etYourAddress, @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatTextView tvStatusContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etReceiverAddress = etReceiverAddress;
    this.etYourAddress = etYourAddress;
    this.headerLayout = headerLayout;
    this.tvStatusContent = tvStatusContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCryptoTravelRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned root the dialog
    // layout itself; with attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_dialog_crypto_travel_rule, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCryptoTravelRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_receiver_address;
      TextInputEditText etReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverAddress == null) {
        break missingId;
      }

      id = R.id.et_your_address;
      TextInputEditText etYourAddress = ViewBindings.findChildViewById(rootView, id);
      if (etYourAddress == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The include is found as a plain View and handed to the header binding's own bind, which
      // can fail on its own IDs before tv_status_content is checked.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.tv_status_content;
      AppCompatTextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }
      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentDialogCryptoTravelRuleBinding((ConstraintLayout) rootView, btnConfirm, etReceiverAddress, etYourAddress, binding_headerLayout, tvStatusContent);
    }
    // Reached only through a break, so id holds the last ID tried; getResourceName turns it into
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
