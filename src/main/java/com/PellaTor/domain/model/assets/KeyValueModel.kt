/*
 * Serializable key-value entry with an optional click action and a mutable isExpanded flag,
 * initially false.
 */
package com.pellator.domain.model.assets

import com.pellator.domain.model.synoRio.ClickAction
import java.io.Serializable

class KeyValueModel : Serializable {
    var key: String? = null

    var clickAction: ClickAction? = null

    var value: String? = null

    var isExpanded = false
}
