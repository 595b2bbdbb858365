/*
 * Steps the inbox banner pager through every entry, three seconds each, then requests index
 * inbox.size, one past the last.
 */
package com.pellator.Pluang.ui.synoRio

import com.pellator.domain.model.synoRio.SynoRioInbox
import kotlinx.coroutines.delay

private suspend fun SynoRioFragment.initInboxBannerPages(inbox: List<SynoRioInbox>) {
    inbox.size
    repeat(inbox.size) {
        binding!!.inboxCardsVp.setCurrentItem(it, true)
        delay(3000)
    }
    binding!!.inboxCardsVp.setCurrentItem(inbox.size, true)
}
