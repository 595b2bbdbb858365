package com.pellator.Pluang.ui.bank.addBankAccount

import com.pellator.data.utils.NdkData

/** The website that the add bank account screen opens for its help pages. */
object WebUrls {
    @JvmStatic
    fun getBaseUrl(): String = NdkData.websiteBaseUrl
}
