/*
 * Holds the root and four child views of R.layout.fragment_elda_vel_schedule. inflate creates the
 * layout with no parent and passes its root to bind. bind looks up banner_info, header_layout,
 * installment_rv and pay_installment_now, in that order, under the root, and wraps the header in
 * its own binding. It then passes them, with the root cast to ConstraintLayout, to the
 * constructor. A missing view stops the lookups and raises an exception that names its ID.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Exposes only rootView, headerLayout and payInstallmentNow as fields.
 */
public final class FragmentEldaVelScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatButton payInstallmentNow;

  /**
   * A public field like the others; bind fills it from R.id.banner_info and passes it as the
   * constructor's second argument.
   */
  @NonNull
  public final ConstraintLayout bannerInfo;

  @NonNull
  public final RecyclerView installmentRv;

  /**
   * The order is fixed: rootView, root_layout, headerLayout, installmentRv, payInstallmentNow.
   * The first two share a type, so swapping them still compiles.
   */
  public FragmentEldaVelScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerInfo,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull RecyclerView installmentRv, @NonNull AppCompatButton payInstallmentNow) {
    // bind calls this with rootView, bannerInfo, the wrapped header, installmentRv and
    // payInstallmentNow, in that order. Each field is set once here and never changes.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.payInstallmentNow = payInstallmentNow;
    this.bannerInfo = bannerInfo;
    this.installmentRv = installmentRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEldaVelScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root comes back unattached and the caller
    // must add it to a container.
    View root = inflater.inflate(R.layout.fragment_elda_vel_schedule, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentEldaVelScheduleBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the block it names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.banner_info;
      ConstraintLayout bannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfo == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is found as a plain View and wrapped by its own binding class, so the field
      // exposes that binding rather than the View.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.installment_rv;
      RecyclerView installmentRv = ViewBindings.findChildViewById(rootView, id);
      if (installmentRv == null) {
        break missingId;
      }

      id = R.id.pay_installment_now;
      AppCompatButton payInstallmentNow = ViewBindings.findChildViewById(rootView, id);
      if (payInstallmentNow == null) {
        break missingId;
      }
      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-ID message.
      return new FragmentEldaVelScheduleBinding((ConstraintLayout) rootView, bannerInfo, binding_headerLayout, installmentRv, payInstallmentNow);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, so a missing installment_rv gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
