package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import com.pellator.Pluang.ui.reports.ReportsActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.PellaTor.R
import android.widget.TextView
import com.pellator.Pluang.base.BaseAppCompatActivity

/**
 * The terms of a report, shown before it is asked for: the report's heading and its terms; agreeing
 * opens the report's request (the transaction report directly, any other the report types).
 */
class ReportTermsAndConditionActivity : BaseAppCompatActivity() {

    companion object {
        fun createIntent(activity: Activity, data: ReportTypeData): Intent =
            Intent(activity, ReportTermsAndConditionActivity::class.java).putExtra("reportTypeData", data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_terms_and_condition)
        val data = intent.getSerializableExtra("reportTypeData") as ReportTypeData?
        findViewById<TextView>(R.id.tv_heading).text = data?.heading
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.btn_agree).setOnClickListener {
            startActivity(ReportsActivity.createIntent(this, data?.pageType == ReportPage.TRANSACTION.name))
            finish()
        }
    }
}
