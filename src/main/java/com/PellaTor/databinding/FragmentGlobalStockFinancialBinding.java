package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the financials section. It keeps six nested bindings, a chart binding and a data
 * binding for each of balance sheet, cash flow and income statement. It also holds three each of
 * info icons, sections and titles.
 */
public final class FragmentGlobalStockFinancialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutBalanceSheetChartBinding balanceSheetChart;

  @NonNull
  public final LayoutBalanceSheetDataBinding balanceSheetData;

  @NonNull
  public final LayoutCashFlowChartBinding cashFlowChart;

  @NonNull
  public final LayoutCashFlowDataBinding cashFlowData;

  @NonNull
  public final LayoutIncomeStatementChartBinding incomeStatementChart;

  @NonNull
  public final LayoutIncomeStatementDataBinding incomeStatementData;

  @NonNull
  public final AppCompatImageView infoIconOne;

  @NonNull
  public final AppCompatImageView infoIconTwo;

  @NonNull
  public final AppCompatImageView infoIconThree;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final LinearLayoutCompat sectionOne;

  @NonNull
  public final LinearLayoutCompat sectionTwo;

  @NonNull
  public final LinearLayoutCompat sectionThree;

  @NonNull
  public final AppCompatTextView titleOne;

  @NonNull
  public final AppCompatTextView titleTwo;

  @NonNull
  public final AppCompatTextView titleThree;

  /**
   * Seventeen positional parameters, most in same-typed triples: icons, sections and titles.
   * Swapping two of a triple compiles but crosses the references. The chart and data bindings are
   * each a distinct type, so they cannot be mixed up this way. Nothing here checks for null.
   */
  public FragmentGlobalStockFinancialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBalanceSheetChartBinding balanceSheetChart,
      @NonNull LayoutBalanceSheetDataBinding balanceSheetData,
      @NonNull LayoutCashFlowChartBinding cashFlowChart,
      @NonNull LayoutCashFlowDataBinding cashFlowData,
      @NonNull LayoutIncomeStatementChartBinding incomeStatementChart,
      @NonNull LayoutIncomeStatementDataBinding incomeStatementData,
      @NonNull AppCompatImageView infoIconOne, @NonNull AppCompatImageView infoIconTwo,
      @NonNull AppCompatImageView infoIconThree, @NonNull LinearLayout tabsLayout,
      @NonNull LinearLayoutCompat sectionOne, @NonNull LinearLayoutCompat sectionTwo,
      @NonNull LinearLayoutCompat sectionThree, @NonNull AppCompatTextView titleOne,
      @NonNull AppCompatTextView titleTwo, @NonNull AppCompatTextView titleThree) {
    this.rootView = rootView;
    this.balanceSheetChart = balanceSheetChart;
    this.balanceSheetData = balanceSheetData;
    this.cashFlowChart = cashFlowChart;
    this.cashFlowData = cashFlowData;
    this.incomeStatementChart = incomeStatementChart;
    this.incomeStatementData = incomeStatementData;
    this.infoIconOne = infoIconOne;
    this.infoIconTwo = infoIconTwo;
    this.infoIconThree = infoIconThree;
    this.tabsLayout = tabsLayout;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
  }

  /**
   * Returns the outer ConstraintLayout, not the root of any nested binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
