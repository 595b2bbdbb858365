/*
 * Pairs a name with an emoji string; either may be null.
 */
package com.pellator.Pluang.ui.watchlist.addWatchList.emoji

data class EmojiValue(
  val name: String?,
  val emoji: String?
)
