/*
 * Binds the financial statements layout: three chart includes and three data includes that each
 * carry their own binding, three dropdown icons, period selector texts, section containers, titles
 * and date rows. inflate builds the tree unattached, adds it on request and calls bind. bind
 * resolves the six includes first, binding each as soon as it is found, then fifteen plain views.
 * It throws a NullPointerException naming the first ID it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentGlobalStockFinancialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each nested binding field wraps an include that bind finds as a plain View and passes to that
   * layout's own bind, so a fault inside an include is reported by the nested binding, not by this
   * class.
   */
  @NonNull
  public final LayoutBalanceSheetChartBinding clBalanceSheetChart;

  @NonNull
  public final LayoutBalanceSheetDataBinding balanceSheetData;

  @NonNull
  public final LayoutCashFlowChartBinding clCashFlowChart;

  @NonNull
  public final LayoutCashFlowDataBinding cashFlowData;

  @NonNull
  public final LayoutIncomeStatementChartBinding clIncomeStatementChart;

  @NonNull
  public final LayoutIncomeStatementDataBinding incomeStatementData;

  /**
   * The three dropdown icons share a type, so only their order in the constructor call keeps them
   * on the right fields.
   */
  @NonNull
  public final AppCompatImageView ivBalanceDropdown;

  @NonNull
  public final AppCompatImageView ivCfDropdown;

  @NonNull
  public final AppCompatImageView ivIncomeDropdown;

  /**
   * An android.widget.LinearLayout, whereas llData, sectionTwo and sectionThree are the androidx
   * LinearLayoutCompat; the two types are not interchangeable in the constructor.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final LinearLayoutCompat llData;

  @NonNull
  public final LinearLayoutCompat sectionTwo;

  @NonNull
  public final LinearLayoutCompat sectionThree;

  /**
   * tvFacilitatedBy, titleTwo and titleThree are same-typed, as are the two selector texts further
   * down, so swapped arguments compile and cross the fields.
   */
  @NonNull
  public final AppCompatTextView tvFacilitatedBy;

  @NonNull
  public final AppCompatTextView titleTwo;

  @NonNull
  public final AppCompatTextView titleThree;

  @NonNull
  public final LayoutBalanceSheetDataBinding clBalanceSheetData;

  @NonNull
  public final LayoutCashFlowDataBinding clCashFlowData;

  @NonNull
  public final LayoutIncomeStatementDataBinding clIncomeStatementData;

  /**
   * The three date rows are LinearLayoutCompat containers found by their own IDs; like the section
   * containers they differ from each other only by constructor position.
   */
  @NonNull
  public final LinearLayoutCompat rvBalanceSheetDate;

  @NonNull
  public final LinearLayoutCompat rvCfDate;

  @NonNull
  public final LinearLayoutCompat rvIncomeDate;

  @NonNull
  public final AppCompatTextView tvQuarterlySelector;

  @NonNull
  public final AppCompatTextView tvYearlySelector;

  /**
   * The constructor accepts independent objects for clBalanceSheetData, clCashFlowData and
   * clIncomeStatementData; only bind makes each one equal to its counterpart without the cl
   * prefix.
   */
  public FragmentGlobalStockFinancialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBalanceSheetChartBinding clBalanceSheetChart,
      @NonNull LayoutBalanceSheetDataBinding balanceSheetData,
      @NonNull LayoutCashFlowChartBinding clCashFlowChart,
      @NonNull LayoutCashFlowDataBinding cashFlowData,
      @NonNull LayoutIncomeStatementChartBinding clIncomeStatementChart,
      @NonNull LayoutIncomeStatementDataBinding incomeStatementData,
      @NonNull AppCompatImageView ivBalanceDropdown, @NonNull AppCompatImageView ivCfDropdown,
      @NonNull AppCompatImageView ivIncomeDropdown, @NonNull LinearLayout tabsLayout,
      @NonNull LinearLayoutCompat llData, @NonNull LinearLayoutCompat sectionTwo,
      @NonNull LinearLayoutCompat sectionThree, @NonNull AppCompatTextView tvFacilitatedBy,
      @NonNull AppCompatTextView titleTwo, @NonNull AppCompatTextView titleThree,
      @NonNull LayoutBalanceSheetDataBinding clBalanceSheetData,
      @NonNull LayoutCashFlowDataBinding clCashFlowData,
      @NonNull LayoutIncomeStatementDataBinding clIncomeStatementData,
      @NonNull LinearLayoutCompat rvBalanceSheetDate,
      @NonNull LinearLayoutCompat rvCfDate,
      @NonNull LinearLayoutCompat rvIncomeDate,
      @NonNull AppCompatTextView tvQuarterlySelector,
      @NonNull AppCompatTextView tvYearlySelector) {
    this.rootView = rootView;
    this.clBalanceSheetChart = clBalanceSheetChart;
    this.balanceSheetData = balanceSheetData;
    this.clCashFlowChart = clCashFlowChart;
    this.cashFlowData = cashFlowData;
    this.clIncomeStatementChart = clIncomeStatementChart;
    this.incomeStatementData = incomeStatementData;
    this.ivBalanceDropdown = ivBalanceDropdown;
    this.ivCfDropdown = ivCfDropdown;
    this.ivIncomeDropdown = ivIncomeDropdown;
    this.tabsLayout = tabsLayout;
    this.llData = llData;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.tvFacilitatedBy = tvFacilitatedBy;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.clBalanceSheetData = clBalanceSheetData;
    this.clCashFlowData = clCashFlowData;
    this.clIncomeStatementData = clIncomeStatementData;
    this.rvBalanceSheetDate = rvBalanceSheetDate;
    this.rvCfDate = rvCfDate;
    this.rvIncomeDate = rvIncomeDate;
    this.tvQuarterlySelector = tvQuarterlySelector;
    this.tvYearlySelector = tvYearlySelector;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalStockFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, not the parent; parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_global_stock_financial, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalStockFinancialBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so after a break it names the missing view; with
    // cl_cash_flow_chart absent, none of the later IDs, including all fifteen plain views, is
    // searched.
    missingId: {
      id = R.id.cl_balance_sheet_chart;
      // Kept only as a plain View long enough to build its nested binding; the class stores the
      // binding, not this view.
      View clBalanceSheetChart = ViewBindings.findChildViewById(rootView, id);
      if (clBalanceSheetChart == null) {
        break missingId;
      }
      // LayoutBalanceSheetChartBinding.bind runs before the next outer lookup, so a missing ID
      // inside the chart include is reported even when balance_sheet_data is also absent.
      LayoutBalanceSheetChartBinding binding_clBalanceSheetChart = LayoutBalanceSheetChartBinding.bind(clBalanceSheetChart);

      id = R.id.balance_sheet_data;
      View balanceSheetData = ViewBindings.findChildViewById(rootView, id);
      if (balanceSheetData == null) {
        break missingId;
      }
      // This one binding later fills both balanceSheetData and clBalanceSheetData, so text or
      // visibility set through either name changes the same views.
      LayoutBalanceSheetDataBinding binding_balanceSheetData = LayoutBalanceSheetDataBinding.bind(balanceSheetData);

      id = R.id.cl_cash_flow_chart;
      View clCashFlowChart = ViewBindings.findChildViewById(rootView, id);
      if (clCashFlowChart == null) {
        break missingId;
      }
      LayoutCashFlowChartBinding binding_clCashFlowChart = LayoutCashFlowChartBinding.bind(clCashFlowChart);

      id = R.id.cash_flow_data;
      View cashFlowData = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowData == null) {
        break missingId;
      }
      LayoutCashFlowDataBinding binding_cashFlowData = LayoutCashFlowDataBinding.bind(cashFlowData);

      id = R.id.cl_income_statement_chart;
      View clIncomeStatementChart = ViewBindings.findChildViewById(rootView, id);
      if (clIncomeStatementChart == null) {
        break missingId;
      }
      LayoutIncomeStatementChartBinding binding_clIncomeStatementChart = LayoutIncomeStatementChartBinding.bind(clIncomeStatementChart);

      id = R.id.income_statement_data;
      View incomeStatementData = ViewBindings.findChildViewById(rootView, id);
      if (incomeStatementData == null) {
        break missingId;
      }
      LayoutIncomeStatementDataBinding binding_incomeStatementData = LayoutIncomeStatementDataBinding.bind(incomeStatementData);

      // From here on the lookups are plain views, checked only after all six nested bindings have
      // been built.
      id = R.id.iv_balance_dropdown;
      AppCompatImageView ivBalanceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceDropdown == null) {
        break missingId;
      }

      id = R.id.iv_cf_dropdown;
      AppCompatImageView ivCfDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivCfDropdown == null) {
        break missingId;
      }

      id = R.id.iv_income_dropdown;
      AppCompatImageView ivIncomeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomeDropdown == null) {
        break missingId;
      }

      // tabsLayout is looked up as a LinearLayout, so the layout must declare a LinearLayout or a
      // subclass for this ID, or the assignment fails with ClassCastException.
      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayoutCompat llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayoutCompat sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section_three;
      LinearLayoutCompat sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      // tv_facilitated_by is also an ID in the corporate action layout; R ids are shared per name,
      // so each binding finds its own copy within its own root.
      id = R.id.tv_facilitated_by;
      AppCompatTextView tvFacilitatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitatedBy == null) {
        break missingId;
      }

      id = R.id.title_two;
      AppCompatTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.title_three;
      AppCompatTextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      // The three date rows are searched in balance, cash flow, income order, matching their
      // parameter order in the constructor call.
      id = R.id.rv_balance_sheet_date;
      LinearLayoutCompat rvBalanceSheetDate = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceSheetDate == null) {
        break missingId;
      }

      id = R.id.rv_cf_date;
      LinearLayoutCompat rvCfDate = ViewBindings.findChildViewById(rootView, id);
      if (rvCfDate == null) {
        break missingId;
      }

      id = R.id.rv_income_date;
      LinearLayoutCompat rvIncomeDate = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeDate == null) {
        break missingId;
      }

      // The quarterly and yearly selectors are the last two lookups, so a root missing both
      // reports tv_quarterly_selector.
      id = R.id.tv_quarterly_selector;
      AppCompatTextView tvQuarterlySelector = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterlySelector == null) {
        break missingId;
      }

      id = R.id.tv_yearly_selector;
      AppCompatTextView tvYearlySelector = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySelector == null) {
        break missingId;
      }
      // The fragment names the sections' tables clXData and its observer xData: one view each.
      return new FragmentGlobalStockFinancialBinding((ConstraintLayout) rootView, binding_clBalanceSheetChart, binding_balanceSheetData, binding_clCashFlowChart, binding_cashFlowData, binding_clIncomeStatementChart, binding_incomeStatementData, ivBalanceDropdown, ivCfDropdown, ivIncomeDropdown, tabsLayout, llData, sectionTwo, sectionThree, tvFacilitatedBy, titleTwo, titleThree, binding_balanceSheetData, binding_cashFlowData, binding_incomeStatementData, rvBalanceSheetDate, rvCfDate, rvIncomeDate, tvQuarterlySelector, tvYearlySelector);
    }
    // getResourceName expands the failing ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
