/*
 * Declares an empty singleton object with no members or state.
 */
package com.pellator.domain.usecases.assets.mutualFunds.switchMf

object GetSwitchFundInfoList
