package com.pellator.Pluang.ui.synoRio.watchlist

// Kotlin File for top-level property selectedIndex

var selectedIndex = -1
