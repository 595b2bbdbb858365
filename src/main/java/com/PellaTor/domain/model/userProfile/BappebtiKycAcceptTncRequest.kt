/*
 * @Keep stops code shrinking from removing or renaming these two flags.
 */
package com.pellator.domain.model.userProfile

import androidx.annotation.Keep

@Keep
data class BappebtiKycAcceptTncRequest (
        val goldTnc:Boolean,
        val cryptoTnc:Boolean
)
