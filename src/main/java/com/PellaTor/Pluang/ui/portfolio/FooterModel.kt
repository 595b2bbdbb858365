package com.pellator.Pluang.ui.portfolio

/** The footer row put after the last holding, carrying the footer text of the holdings page. */
class FooterModel(val footerInfo: String)
