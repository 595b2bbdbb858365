package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import java.io.Serializable

/** The report whose terms are shown: its heading and its page (a [ReportPage] name). */
class ReportTypeData : Serializable {
    var heading: String? = null
    var pageType: String? = null
}
