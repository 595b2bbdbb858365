/*
 * Wraps a single non-null Long id; data-class equality compares only that id.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

data class SwitchOut(val id : Long)
