/*
 * Holds one asset entry as an immutable value, with absent parts left null and its quantity kept
 * as text.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import com.pellator.domain.model.synoRio.ClickAction

data class Asset (

  val clickAction          : ClickAction?,
  val display              : Display?,
  val hasBalance           : Boolean,
  val hideTitle            : Boolean,
  val info                 : SubAssetInfo?,
  val quantity             : String?
 )
