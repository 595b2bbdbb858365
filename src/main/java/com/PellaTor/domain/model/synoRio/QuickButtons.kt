/*
 * Describes one quick button: nullable ids, text and click action, plus four required Boolean
 * flags.
 */
package com.pellator.domain.model.synoRio

data class QuickButtons(
    var cardId: String?,
    var code: String?,
    var icon: String?,
    var name: String?,
    var isNew: Boolean,
    var hasBadge: Boolean,
    var showToGuestUser: Boolean,
    var isMoreButton: Boolean,
    var clickAction: ClickAction?
)
