/*
 * Turns a tapped position into the activity's chosen loan value or tenure, read from the matching
 * options list at that index, then asks the activity to recalculate.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel

import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.EldaVelDataAdapter

class EldaVelOptionListener(private val activity: EldaVelCreateInstallmentActivity) : EldaVelDataAdapter.onClick {

    override fun onItemSelected(position: Int) {
        activity.loanValue = activity.loanValueOptions[position]
        activity.calculateLoan()
    }

    override fun onItemAction(position: Int) {
        activity.loanTenure = activity.tenureOptions[position]
        activity.calculateLoan()
    }
}
