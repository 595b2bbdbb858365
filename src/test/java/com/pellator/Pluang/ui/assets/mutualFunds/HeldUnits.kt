package com.pellator.Pluang.ui.assets.mutualFunds

import standin.server.UserState

/** The units of the given funds that the shared backend stand-in holds before a test, put back after it: the classes after one share the stand-in. */
class HeldUnits(private val state: UserState, vararg symbols: String) {
    private val held = symbols.map { state.market.byId(it).id() }.associateWith { state.holdings[it] }

    fun putBack() = held.forEach { (id, units) -> if (units == null) state.holdings.remove(id) else state.holdings[id] = units }
}
