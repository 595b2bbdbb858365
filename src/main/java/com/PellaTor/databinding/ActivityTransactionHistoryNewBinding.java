/*
 * Binds the transaction history layout to typed fields: a back image, a report image, two tab
 * layouts of different classes, a subheader text, a line view and a pager. inflate() creates the
 * tree from R.layout.activity_transaction_history_new, and bind() looks up each view by id under
 * the root. bind() then builds the object, or throws a NullPointerException naming the first
 * absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.PellaTor.R;
import com.google.android.material.tabs.TabLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

/**
 * View references for the transaction history screen. vpTransactionHistory is the androidx ViewPager rather
 * than ViewPager2, so any adapter must suit that class.
 */
public final class ActivityTransactionHistoryNewBinding implements ViewBinding {
  /**
   * This is the view bind() received, cast to ConstraintLayout. getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTransactionReport;

  /**
   * This is a CustomTabLayout from id tab_layout. transactionTabLayout is a separate Material
   * TabLayout from id transaction_tab_layout.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSubHeader;

  /**
   * This field is a plain View, so any widget under id view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpTransactionHistory;

  @NonNull
  public final TabLayout transactionTabLayout;

  /**
   * ivBack and ivTransactionReport are both image views, so passing them in swapped order still compiles.
   */
  public ActivityTransactionHistoryNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTransactionReport,
      @NonNull CustomTabLayout tabLayout, @NonNull AppCompatTextView tvSubHeader,
      @NonNull View viewLine, @NonNull ViewPager vpTransactionHistory,
      @NonNull TabLayout transactionTabLayout) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivTransactionReport = ivTransactionReport;
    this.tabLayout = tabLayout;
    this.tvSubHeader = tvSubHeader;
    this.viewLine = viewLine;
    this.vpTransactionHistory = vpTransactionHistory;
    this.transactionTabLayout = transactionTabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Pass this root ConstraintLayout to setContentView or to a parent.
    return rootLayout;
  }

  @NonNull
  public static ActivityTransactionHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the caller places it.
    View root = inflater.inflate(R.layout.activity_transaction_history_new, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_transaction_report;
      AppCompatImageView ivTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionReport == null) {
        break missingId;
      }

      // This lookup expects a CustomTabLayout. A plain TabLayout under tab_layout would fail the
      // cast that findChildViewById's generic return type implies.
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      AppCompatTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_transaction_history;
      ViewPager vpTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpTransactionHistory == null) {
        break missingId;
      }

      id = R.id.transaction_tab_layout;
      TabLayout transactionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionTabLayout == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so any other root type throws a ClassCastException.
      return new ActivityTransactionHistoryNewBinding((ConstraintLayout) rootView, ivBack, ivTransactionReport, tabLayout, tvSubHeader, viewLine, vpTransactionHistory, transactionTabLayout);
    }
    // Only the first absent id, in the order above, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
