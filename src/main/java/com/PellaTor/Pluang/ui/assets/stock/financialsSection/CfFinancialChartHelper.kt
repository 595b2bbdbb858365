package com.pellator.Pluang.ui.assets.stock.financialsSection

/**
 * Empty class that declares no members.
 */
class CfFinancialChartHelper
