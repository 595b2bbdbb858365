/*
 * Holds one emoji string that may be null, so readers must check it first.
 */
package com.pellator.Pluang.ui.watchlist.addWatchList.emoji

data class EmojiData(
  val emoji: String?
)
