/*
 * Receives the full item list each time the stepper adapter accepts a percentage change.
 */
package com.pellator.Pluang.ui.pocket.adapter

import com.pellator.domain.model.pocket.PocketAllocationItem

interface CreatePocketAllocationStepperAdapterInterface{
    fun onAllocationChanged(items: MutableList<PocketAllocationItem>?)
}
