package com.pellator.Pluang.ui.synoRio.adapters.feedAdapters

import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem

/** The home feed's news list; its rows, and the explore news rows, report taps through NewsClickListener. */
class HomeFeedNewsAdapter {

    fun interface NewsClickListener {
        fun onNewsClick(item: SynoRioFeedNewsItem?)
    }
}
