/*
 * Receives the emoji character tapped in GridViewCommonAdapter, already converted from its unicode
 * form.
 */
package com.pellator.Pluang.ui.pocket.createPocket

interface ImojiClickListener {
    fun onEmojiClick(emoji: String)
}
