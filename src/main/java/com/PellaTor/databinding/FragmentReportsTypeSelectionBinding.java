/*
 * Binds the report-type selection screen from fragment_reports_type_selection. bind finds three
 * included layouts and wraps each one in its own nested binding, so the header and the two report
 * rows are used through those bindings rather than as raw views. Both rows use
 * ItemReportsSelectionTypeBinding over different root views, so layoutTaxReport and
 * layoutTransactionReport are separate instances of one class.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentReportsTypeSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ItemReportsSelectionTypeBinding layoutTaxReport;

  @NonNull
  public final ItemReportsSelectionTypeBinding layoutTransactionReport;

  public FragmentReportsTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull ItemReportsSelectionTypeBinding layoutTaxReport,
      @NonNull ItemReportsSelectionTypeBinding layoutTransactionReport) {
    this.rootView = rootView;
    this.header = header;
    this.layoutTaxReport = layoutTaxReport;
    this.layoutTransactionReport = layoutTransactionReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reports_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, tax report, then transaction report. The first one missing leaves its id
    // in id and jumps to the exception below.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.layout_tax_report;
      View layoutTaxReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxReport == null) {
        break missingId;
      }
      // Called once for each row, with that row's own root view.
      ItemReportsSelectionTypeBinding binding_layoutTaxReport = ItemReportsSelectionTypeBinding.bind(layoutTaxReport);

      id = R.id.layout_transaction_report;
      View layoutTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionReport == null) {
        break missingId;
      }
      ItemReportsSelectionTypeBinding binding_layoutTransactionReport = ItemReportsSelectionTypeBinding.bind(layoutTransactionReport);
      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentReportsTypeSelectionBinding((ConstraintLayout) rootView, binding_header, binding_layoutTaxReport, binding_layoutTransactionReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
