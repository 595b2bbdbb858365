/*
 * Binds a bank-picking screen from a view inflated elsewhere, because no inflate method is
 * offered. bind finds eight children in order, wraps the header_layout view in
 * HeaderLayoutWithProgressBarAndCenterHeadingBinding, and passes the rest as typed views to the
 * constructor. bankList and popularBankList are two separate RecyclerViews, and their adapters and
 * data are set outside this binding. A missing id throws a NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentSelectBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addBankLayout;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * A nested binding over the header view, not the view itself. The header's children are reached
   * through it.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView headingDataDescTv;

  @NonNull
  public final AppCompatTextView headingTv;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final RecyclerView popularBankList;

  public FragmentSelectBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addBankLayout, @NonNull AppCompatButton btnProceed,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView headingDataDescTv, @NonNull AppCompatTextView headingTv,
      @NonNull ConstraintLayout listContainer, @NonNull RecyclerView bankList,
      @NonNull RecyclerView popularBankList) {
    this.rootView = rootView;
    this.addBankLayout = addBankLayout;
    this.btnProceed = btnProceed;
    this.headerLayout = headerLayout;
    this.headingDataDescTv = headingDataDescTv;
    this.headingTv = headingTv;
    this.listContainer = listContainer;
    this.bankList = bankList;
    this.popularBankList = popularBankList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated from the matching layout and must be a ConstraintLayout, or
   * the cast in the return throws.
   */
  @NonNull
  public static FragmentSelectBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_bank_layout;
      ConstraintLayout addBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankLayout == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Found as a plain View and then bound, so the nested bind only sees the header subtree.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.heading_data_desc_tv;
      AppCompatTextView headingDataDescTv = ViewBindings.findChildViewById(rootView, id);
      if (headingDataDescTv == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      AppCompatTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The two lists come from distinct ids and so are distinct views.
      id = R.id.bank_list;
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.popular_bank_list;
      RecyclerView popularBankList = ViewBindings.findChildViewById(rootView, id);
      if (popularBankList == null) {
        break missingId;
      }
      // bankList and popularBankList share a type, so swapping them here would compile but put
      // each list in the other's field.
      return new FragmentSelectBankBinding((ConstraintLayout) rootView, addBankLayout, btnProceed, binding_headerLayout, headingDataDescTv, headingTv, listContainer, bankList, popularBankList);
    }
    // The message uses the resource name of whichever of the eight ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
