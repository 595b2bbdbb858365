/*
 * Holds one inbox card: text, icon and colour, a button, the screen payload it opens, an update
 * time, and flags for newness and swipe removal.
 */
package com.pellator.domain.model.synoRio

import java.sql.Timestamp

class SynoRioInbox {
    var title: String? = null
    var description: String? = null
    @JvmField
    var isNew: Boolean = false
    var cardId: String? = null
    var screenPayload: SynoRioInboxScreenPayload? = null
    var updatedAt: Timestamp? = null
    @JvmField
    var icon: String? = null
    var color: String? = null
    var button: SynoRioInboxButton? = null
    /**
     * Nullable, so an unset value stays distinct from false.
     */
    var removeOnSwipe: Boolean? = null

}
