package com.pellator.Pluang.ui.assets.stock

/**
 * Has no body, constructor or supertype, and holds no state.
 */
internal class YourPositionQuantityAdapter
