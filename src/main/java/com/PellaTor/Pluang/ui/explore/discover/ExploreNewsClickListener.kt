/*
 * Opens a tapped news item's link in the in-app web view, passing its title and id. Nothing
 * happens if the fragment is detached, the item is null or it has no link.
 */
package com.pellator.Pluang.ui.explore.discover

import com.pellator.Pluang.ui.synoRio.adapters.feedAdapters.HomeFeedNewsAdapter
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem

class ExploreNewsClickListener(private val fragment: ExploreDiscoverFragment) :
    HomeFeedNewsAdapter.NewsClickListener {
    override fun onNewsClick(item: SynoRioFeedNewsItem?) {
        if (!fragment.isAdded) return
        item ?: return
        item.link?.let {
            fragment.startActivity(
                WebViewActivity.createIdIntent(
                    fragment.activity,
                    it, item.title, item.id
                )
            )
        }
    }
}
