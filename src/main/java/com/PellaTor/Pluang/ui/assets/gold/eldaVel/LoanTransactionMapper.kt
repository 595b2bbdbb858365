/*
 * Declares a singleton object that has no members.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel

object LoanTransactionMapper
