/*
 * Serializable account record linking a user and a partner by numeric id; booleans start false,
 * timestamps null.
 */
package com.pellator.domain.model.userProfile

import java.io.Serializable
import java.sql.Timestamp

class Account: Serializable {
    var id = 0
    var userId = 0
    var partnerId = 0
    var bappebtiTnc = false
    var ojkTnc = false
    var active = false
    var createdAt: Timestamp? = null
    var updatedAt: Timestamp? = null
    var displayTncUpdate = false
}
