/*
 * Binds the fragment_additional_documents layout. inflate builds the hierarchy, and bind looks up,
 * in order, the header (wrapped as HeaderLayoutBackButtonTextCenterBinding), a text view and a
 * proceed button. bind then builds the binding or throws NullPointerException with the first
 * missing ID's resource name.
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

public final class FragmentAdditionalDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatTextView parentalCertificateTv;

  @NonNull
  public final AppCompatButton proceedBtn;

  public FragmentAdditionalDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatTextView parentalCertificateTv, @NonNull AppCompatButton proceedBtn) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.parentalCertificateTv = parentalCertificateTv;
    this.proceedBtn = proceedBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams for that parent
    // without attaching it. The addView below attaches only when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_additional_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's own bind runs before parental_certificate_tv is checked, so an exception from
      // it propagates first.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.parental_certificate_tv;
      AppCompatTextView parentalCertificateTv = ViewBindings.findChildViewById(rootView, id);
      if (parentalCertificateTv == null) {
        break missingId;
      }

      // A view at proceed_btn that is not an AppCompatButton throws ClassCastException at this
      // assignment, because the generic lookup casts here.
      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout only after all three lookups; a root of another type
      // throws ClassCastException here.
      return new FragmentAdditionalDocumentsBinding((ConstraintLayout) rootView, binding_headerLayout, parentalCertificateTv, proceedBtn);
    }
    // id holds the ID of the failed lookup, and getResourceName expands it to its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
