/*
 * Holds nullable name, icon and colour strings plus an optional popup; because the class is
 * Serializable, Java serialization fails unless any popup object present is serializable too.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation
import java.io.Serializable

data class LabelData(
    val name: String?,
    val icon: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val popup: RdnAccountBalanceInformation?
) : Serializable
