/*
 * Describes one fund by category, name and key, each a nullable String.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

/**
 * Both fields of SwitchDetails use this type.
 */
data class SwitchIn(val fundCategory: String?, val fundName : String?, val key : String?)
