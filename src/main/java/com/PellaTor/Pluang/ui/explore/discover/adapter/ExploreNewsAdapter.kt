/*
 * Lists news items as cards showing the source name, headline, source icon, banner and a short
 * relative time. Taps on a card go to a HomeFeedNewsAdapter.NewsClickListener. onCreateViewHolder
 * inflates ItemExploreNewsBinding directly. onBindViewHolder fills every field from one
 * SynoRioFeedNewsItem and turns its lastUpdatedAt string into text such as "5 min ago".
 */
package com.pellator.Pluang.ui.explore.discover.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreNewsBinding
import com.pellator.Pluang.ui.synoRio.adapters.feedAdapters.HomeFeedNewsAdapter
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class ExploreNewsAdapter(
    private val newsItems: List<SynoRioFeedNewsItem>?,
    private val newsClickListener: HomeFeedNewsAdapter.NewsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null newsItems list gives 0 cards.
        return this.newsItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates an ExploreNewsViewHolder.
        val viewHolder = holder as ExploreNewsViewHolder
        newsItems?.get(position)?.let { wrapper ->
            with(viewHolder.binding) {
                // mediaSource becomes the card title and the item's title becomes the description.
                // Both are assigned on every bind, even when null.
                tvTitle.text = wrapper.mediaSource
                tvDesc.text = wrapper.title
                val context = root.context
                ImageHelper.loadImageWithFade(
                    context,
                    wrapper.mediaSourceImage,
                    iconNews,
                    R.color.graycc,
                )
                ImageHelper.loadImageWithFade(
                    context,
                    wrapper.banner,
                    iconNewsBanner,
                    R.color.graycc,
                )

                // tvTime shows a relative time when a timestamp exists. Otherwise it is cleared.
                if (!wrapper.lastUpdatedAt.isNullOrEmpty()) {
                    // The pattern expects UTC text with milliseconds and a literal 'Z'. Setting
                    // the format's zone to UTC makes the parsed instant absolute. parse throws
                    // ParseException when the string does not match. MINUTE_IN_MILLIS makes
                    // minutes the finest unit reported, measured against the current time.
                    var timeAgo: CharSequence =
                        DateUtils.getRelativeTimeSpanString(
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(wrapper.lastUpdatedAt!!).time,
                            Calendar.getInstance().timeInMillis,
                            DateUtils.MINUTE_IN_MILLIS
                        )

                    // Only the first matching word is shortened. For example, "2 hours ago"
                    // becomes "2 hrs ago" and "15 minutes ago" becomes "15 min ago", while "1 hour
                    // ago" stays as it is because the singular does not match.
                    if (timeAgo.contains("hours")) {
                        timeAgo = timeAgo.toString().replace("hours", "hrs")
                    } else if (timeAgo.contains(
                            "minutes"
                        )
                    ) {
                        timeAgo = timeAgo.toString().replace("minutes", "min")
                    } else {
                        // Any other span, such as days, is kept unchanged as a String.
                        timeAgo = timeAgo.toString()
                    }
                    tvTime.text = timeAgo
                } else {
                    tvTime.text = ""
                }
                // The listener captures this item, so a click reports the item bound at the
                // holder's latest bind.
                val v = View.OnClickListener { newsClickListener.onNewsClick(wrapper) }

                // Only layoutSmallNews receives the click, not the whole root view.
                layoutSmallNews.setOnClickListener(v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExploreNewsViewHolder(
            ItemExploreNewsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ExploreNewsViewHolder(val binding: ItemExploreNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
