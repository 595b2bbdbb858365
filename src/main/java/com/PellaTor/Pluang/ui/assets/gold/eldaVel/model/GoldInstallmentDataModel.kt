package com.pellator.Pluang.ui.assets.gold.eldaVel.model

/**
 * One option of the instalment form (a gram amount or a tenure) as its chip shows it.
 */
class GoldInstallmentDataModel {
    var value: String? = null
}
