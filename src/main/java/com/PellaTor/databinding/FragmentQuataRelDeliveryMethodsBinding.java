/*
 * Binds R.layout.fragment_quata_rel_delivery_methods: a continue button, a list and an included
 * header. inflate builds the layout, attaches it only on request and calls bind. bind looks up the
 * three children by ID, wraps the header, and builds the binding or throws a NullPointerException
 * naming the first missing ID.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentQuataRelDeliveryMethodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final RecyclerView methodList;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  /**
   * The constructor takes continueButton before rootView, and bind passes them in that order.
   * Their types differ, so swapping them would not compile.
   */
  public FragmentQuataRelDeliveryMethodsBinding(@NonNull AppCompatButton continueButton,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView methodList,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerSection) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.methodList = methodList;
    this.headerSection = headerSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuataRelDeliveryMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so bind receives the layout's own root. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_quata_rel_delivery_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuataRelDeliveryMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.method_list;
      RecyclerView methodList = ViewBindings.findChildViewById(rootView, id);
      if (methodList == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header is bound last, so any exception from its nested bind comes after the two other
      // lookups have passed.
      HeaderLayoutBackButtonTextCenterBinding binding_headerSection = HeaderLayoutBackButtonTextCenterBinding.bind(headerSection);
      // The cast to ConstraintLayout is the second argument here. A root of another type fails
      // with ClassCastException after all lookups pass.
      return new FragmentQuataRelDeliveryMethodsBinding(continueButton, (ConstraintLayout) rootView, methodList, binding_headerSection);
    }
    // For example, a missing method_list breaks on the second lookup, and the message names
    // method_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
