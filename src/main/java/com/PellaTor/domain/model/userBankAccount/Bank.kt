/*
 * Serializable bank record with logo, code, meta and name strings plus a numeric id.
 */
package com.pellator.domain.model.userBankAccount

import java.io.Serializable

class Bank : Serializable {
    var bankLogo: String? = null
    var code: String? = null
    /**
     * Only code inside this class can change id, so it starts at 0.
     */
    var id: Long = 0
        private set
    var meta: String? = null
    var name: String? = null
}
