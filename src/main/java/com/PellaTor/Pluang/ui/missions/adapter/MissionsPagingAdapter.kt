/*
 * Shows paged mission cards and reports clicks on them. PagingDataAdapter diffs incoming pages
 * with COMPARATOR. onCreateViewHolder inflates ItemMissionsBinding into a MissionsListViewHolder.
 * onBindViewHolder hands each item to bindToUi and then wires both click targets to
 * onMissionsClick. bindToUi sets the icon, title, colours, the top-right time label and the bottom
 * progress or friends area. holdingPeriodMode is fixed at construction and switches the label and
 * the progress to holding days.
 */
package com.pellator.Pluang.ui.missions.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemMissionsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.missions.MissionsItemResponse
import java.util.concurrent.TimeUnit

/**
 * holdingPeriodMode is read on every bind, both for the top-right label and for choosing the
 * progress branch.
 */
class MissionsPagingAdapter(val onClick: onMissionsClick, private val holdingPeriodMode: Boolean) :
    PagingDataAdapter<MissionsItemResponse, RecyclerView.ViewHolder>(
        COMPARATOR
    ) {

    companion object {
        /**
         * Rows count as the same mission when missionId matches. Contents compare with ==, so any
         * field that differs by equals causes a rebind.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<MissionsItemResponse>() {

            override fun areItemsTheSame(
                oldItem: MissionsItemResponse,
                newItem: MissionsItemResponse
            ): Boolean =
                oldItem.missionId == newItem.missionId

            override fun areContentsTheSame(
                oldItem: MissionsItemResponse,
                newItem: MissionsItemResponse
            ): Boolean =
                oldItem == newItem

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemMissionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return MissionsListViewHolder(binding)
    }

    /**
     * Runs each time a row is shown. The listeners are replaced on every bind, so they capture the
     * item currently at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates MissionsListViewHolder.
        holder as MissionsListViewHolder
        // When getItem returns null, no view is updated, while the click listeners below still
        // report null fields.
        item?.apply {
            val binding = holder.binding
            bindToUi(binding, this)
        }

        // Both the details button and the whole card report the clicked mission
        holder.binding.seeDetailsBtn.setOnClickListener {
            onClick.onMissionClicked(item?.type, item?.cardType, item?.missionId)
        }

        holder.binding.cardLayout.setOnClickListener {
            onClick.onMissionClicked(item?.type, item?.cardType, item?.missionId)
        }
    }

    /**
     * Each section shows or hides its own views explicitly, because a recycled row keeps whatever
     * the previous item set.
     */
    private fun bindToUi(binding: ItemMissionsBinding, item: MissionsItemResponse) {
        binding.apply {
            ImageHelper.loadImageWithFade(
                root.context,
                item.cardIcon,
                cardIcon,
                R.drawable.ic_gift_missions
            )

            item.title?.let {
                tvMissionTitle.showView()
                tvMissionTitle.text = it
            } ?: tvMissionTitle.hideView()

            item.cardColor?.let { color ->
                Color.parseColor(color).let {
                    root.context.run {
                        // mutate() gives this view its own drawable state, so the tint and stroke
                        // are not shared with other views using the same resource. The next line
                        // requires the card background to be a GradientDrawable.
                        btnTimeLimit.background.mutate().setTint(it)
                        (cardLayout.background.mutate() as GradientDrawable).setStroke(4, it)
                        dividerView.setBackgroundColor(it)
                        progressBar.apply {
                            // The indicator takes the card colour, while the track always uses
                            // secondaryTextColor40.
                            setIndicatorColor(it)
                            setTrackColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.secondaryTextColor40
                                )
                            )
                        }
                    }
                }
            }

            val btnText = root.context.getString(R.string.see_details)

            seeDetailsBtn.run {
                text = btnText
                setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.primaryColor
                    )
                )
            }

            // Example: totalHoldingDays 30 and holdingDaysCompleted 7 give 23 for the
            // hold_for_text format. A null completed count counts as 0, and a null total passes
            // null.
            if (holdingPeriodMode) {
                val totalDays = item.totalHoldingDays?.minus(item.holdingDaysCompleted ?: 0)
                btnTimeLimit.text =
                    String.format(root.context.getString(R.string.hold_for_text), totalDays)
            } else {
                when {
                    // A null or empty end date means no time limit. Any other end date shows the
                    // expired_status_text prefix followed by remainingTime formatted below.
                    item.missionEndDate.isNullOrEmpty() -> {
                        btnTimeLimit.text = root.context.getString(R.string.no_time_limit)
                    }
                    item.missionEndDate.toString().isNotEmpty() -> {
                        val timeText = root.context.getString(R.string.expired_status_text)
                        // Remaining time as minutes, hours and minutes, or days, with locale-dependent suffixes
                        val remainingTime = item.remainingTime?.toLong()?.let { durationInMillis ->
                            var time = ""
                            // Language code of the current configuration. When it is "in", hours
                            // use a J suffix and days use H.
                            val locale =
                                root.context.resources.configuration.locale.language
                            // A negative duration leaves time empty. The label then becomes the
                            // prefix plus a trailing space, as it also does when remainingTime is
                            // null.
                            if (durationInMillis >= 0) {
                                try {
                                    // Example: 5,400,000 ms is 1 hour, so it is under 24. It is
                                    // also 90 minutes, and 90 / 60 = 1 with 90 % 60 = 30, giving
                                    // "1H 30 M". 1,800,000 ms gives "30M".
                                    time = if (TimeUnit.MILLISECONDS.toHours(durationInMillis) < 24) {
                                        val totalMinutes =
                                            TimeUnit.MILLISECONDS.toMinutes(durationInMillis)
                                        if (totalMinutes < 60) {
                                            "${totalMinutes}M"
                                        } else {
                                            val remainingMinutes = totalMinutes % 60
                                            if (locale.equals("in", ignoreCase = true))
                                                "${totalMinutes / 60}J " +
                                                    "$remainingMinutes M"
                                            else
                                                "${totalMinutes / 60}H " +
                                                    "$remainingMinutes M"
                                        }
                                    } else {
                                        // From 24 hours up, whole days are shown and the rest is
                                        // truncated. For example, 100,000,000 ms is 27 hours and 1
                                        // day, giving "1D", or "1H" for "in".
                                        if (locale.equals("in", ignoreCase = true))
                                            "${TimeUnit.MILLISECONDS.toDays(durationInMillis)}H"
                                        else
                                            "${TimeUnit.MILLISECONDS.toDays(durationInMillis)}D"
                                    }
                                } catch (e: Exception) {
                                    println("Exception :$e")
                                    time = ""
                                }
                            }
                            time
                        }
                        btnTimeLimit.text =
                            String.format("$timeText ${remainingTime ?: ""}")
                    }
                    else -> {
                        btnTimeLimit.text = root.context.getString(R.string.no_time_limit)
                    }
                }
            }
            // This runs after the time logic, so a non-empty topRightLabel replaces whatever label
            // was set above in either mode.
            if (!item.topRightLabel.isNullOrEmpty()) {
                btnTimeLimit.text = item.topRightLabel
            }

            // In holding mode this branch also needs holdingDaysCompleted and totalHoldingDays;
            // without them the task-progress check below is tried.
            if (holdingPeriodMode && item.holdingDaysCompleted != null && item.totalHoldingDays != null) {
                setVisibilityOnViews(
                    View.VISIBLE, progressBar, tvGift, tvReferFriends
                )
                tvFriendsCount.hideView()

                // Progress is completed / total * 100, truncated to Int. For example, 7 of 30 days
                // is 23.33, shown as 23. The true argument animates the change.
                progressBar.setProgressCompat(
                    (item.holdingDaysCompleted.toString()
                        .toDouble() / item.totalHoldingDays.toString().toDouble() * 100).toInt(),
                    true
                )
                tvReferFriends.text =
                    root.context.getString(R.string.holding_period_text)

                item.rewardDescription?.let {
                    tvGift.text = it
                }
            } else if (item.tasksCompleted != null &&
                item.totalTasks != null
            ) {
                // Reached when not in holding mode, or when holding fields are missing. It uses
                // the same arithmetic as the holding branch, so 3 of 10 tasks shows 30.
                setVisibilityOnViews(
                    View.VISIBLE, progressBar, tvGift, tvReferFriends
                )

                tvFriendsCount.hideView()
                progressBar.setProgressCompat(
                    (item.tasksCompleted.toString()
                        .toDouble() / item.totalTasks.toString().toDouble() * 100).toInt(),
                    true
                )

                tvReferFriends.text =
                    root.context.getString(R.string.task_progress)

                item.rewardDescription?.let {
                    tvGift.text = it
                }
            } else {
                // Without progress data, the row falls back to the referred-friends count. It also
                // hides that text when noOfReferredFriends is null.
                setVisibilityOnViews(
                    View.GONE, tvGift, progressBar
                )
                item.noOfReferredFriends?.let { referredFriends ->
                    val friendsCount =
                        "${referredFriends.toInt()} ${root.context.getString(R.string.rewards_text)}"
                    // toInt() drops any fraction of noOfReferredFriends before the rewards_text
                    // suffix is appended.
                    tvFriendsCount.text =
                        String.format(friendsCount)
                    setVisibilityOnViews(
                        View.VISIBLE, tvFriendsCount, tvReferFriends
                    )
                    tvReferFriends.text =
                        root.context.getString(R.string.claimed_rewards_text)
                } ?: setVisibilityOnViews(
                    View.GONE, tvFriendsCount, tvReferFriends
                )
            }
            // When both bottom-left strings are present, they override whichever layout was chosen
            // above. tvFriendsCount is reused for the description and tvReferFriends for the
            // title.
            if (!item.bottomLeftTitle.isNullOrEmpty() && !item.bottomLeftDescription.isNullOrEmpty()) {
                setVisibilityOnViews(
                    View.GONE, tvGift, progressBar
                )
                setVisibilityOnViews(
                    View.VISIBLE, tvFriendsCount, tvReferFriends
                )
                tvFriendsCount.text = item.bottomLeftDescription
                tvReferFriends.text = item.bottomLeftTitle
            }
        }
    }

    /**
     * Implemented by the screen hosting this adapter. Every argument may be null, for example when
     * a row whose item was null is clicked.
     */
    interface onMissionsClick {
        fun onMissionClicked(
            typeName: String?,
            cardType: String?,
            missionId: Int?
        )
    }
}
