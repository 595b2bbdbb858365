/*
 * Enumerates six transaction header states, and the order of declaration fixes each ordinal.
 */
package com.pellator.domain.model.assets.stock.globalStock

enum class TransactionHeaderState {
    ONLY_DROPDOWN,
    ONLY_HEADER,
    SWITCH_AND_HEADER,
    NONE,
    GONE,
    ALL
}
