/*
 * Callback for reacting when a news feed item is tapped.
 */
package com.pellator.Pluang.ui.synoRio.adapters.feedAdapters

import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem

interface NewsClickListener {

    fun onNewsClick(newsItem: SynoRioFeedNewsItem)
  }
