/*
 * Binds paged MissionsItemResponse objects into mission cards for a RecyclerView:
 * PagingDataAdapter supplies the items, onCreateViewHolder inflates ItemMissionsBinding, and
 * onBindViewHolder styles each card. A bind first resets a few shared views and applies the
 * optional card colour. It then branches on the status string and, within most statuses, on
 * whether the mission type is "referral", to fill the two lower text rows, the badge and the
 * action button. Non-empty bottomLeftTitle and bottomLeftDescription overwrite those rows
 * afterwards, and every bind finishes by attaching MissionsCompletedClickListener instances that
 * carry the item, the adapter and a numeric code. COMPARATOR lets the paging diff match items by
 * missionId.
 */
package com.pellator.Pluang.ui.missions.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemMissionsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.missions.MissionsItemResponse
import com.pellator.domain.utils.DateHelper
import app.missions.listeners.MissionsCompletedClickListener
import java.util.concurrent.TimeUnit

/**
 * Pages mission items into ItemMissionsBinding cards and styles each card by its status string.
 * Every tap is reported through onClickListener by a MissionsCompletedClickListener.
 */
class MissionsCompletedPagingAdapter(
    val onClickListener: onMissionsClick
) :
    PagingDataAdapter<MissionsItemResponse, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * No getItemViewType override exists here, so every position uses the same ItemMissionsBinding
     * layout and one holder type. attachToRoot is false because RecyclerView adds the item view to
     * the parent itself, and giving the view a parent here would clash with that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MissionsCompletedListViewHolder(
            ItemMissionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Views are recycled, so state left by an earlier item stays unless this bind overwrites it.
     * The method reads the item once, resets shared views, styles by status, applies the
     * bottom-left override and then rewires the click listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder row when the paging config allows placeholders,
        // and the access also lets Paging load further pages near this position.
        val mItem = getItem(position)
        // onCreateViewHolder only builds MissionsCompletedListViewHolder, so this cast holds, and
        // it smart-casts holder so that binding can be reached for the rest of the method.
        holder as MissionsCompletedListViewHolder
        // For a null placeholder the whole styling block is skipped and the card keeps what the
        // recycled view last showed; only the click listeners at the end are still rewired.
        mItem?.let { item ->
            holder.binding.progressBar.hideView()
            // Inside apply on the root, context is the item view's context, which is used for
            // strings, colours and the image load.
            holder.binding.root.apply {
                // The icon is requested for every non-null item into this holder's cardIcon view,
                // before any status-specific work.
                ImageHelper.loadImageWithStatus(
                    context,
                    item.cardIcon,
                    holder.binding.cardIcon
                )
                // Only null hides the title row; a present title, even an empty string, is shown.
                item.title?.let {
                    holder.binding.tvMissionTitle.text = it
                    holder.binding.tvMissionTitle.showView()
                } ?: holder.binding.tvMissionTitle.hideView()
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for strings it cannot parse. When cardColor is null,
                // the tints from the previous binding of this view stay in place.
                item.cardColor?.let { color ->
                    Color.parseColor(color).let { colorInt ->
                        DrawableCompat.setTint(
                            holder.binding.btnTimeLimit.background.mutate(),
                            colorInt
                        )
                        // mutate() gives this view its own drawable state, so the badge tint and
                        // the card stroke do not spread to other cards that share the same
                        // drawable resource. The cast requires the card background to be a
                        // GradientDrawable, and setStroke takes its width of 4 in pixels.
                        holder.binding.cardLayout.background.mutate().let { mDrawable ->
                            (mDrawable as GradientDrawable).setStroke(4, colorInt)
                        }
                        // The divider gets the same parsed colour, so the badge tint, card stroke
                        // and divider all follow cardColor.
                        holder.binding.dividerView.setBackgroundColor(colorInt)
                    }
                }
                // Shown on every bind because the referral and bottom-left paths hide it; without
                // this, a recycled card would keep tvGift hidden.
                holder.binding.tvGift.showView()
                // The text is assigned only when rewardDescription is non-null; a null value
                // leaves the text already in the view.
                item.rewardDescription?.let {
                    holder.binding.tvGift.text = it
                }

                // Hidden before the status switch, so only the "In process" branch, and only with
                // a popUpInfo, can show the info icon on this bind.
                holder.binding.ivRewardInfo.hideView()
                // Status strings are compared exactly and case-sensitively; five are upper-case
                // codes and one is "In process". A null status skips both the switch and the
                // bottom-left override, which sit inside this let. A status that matches no branch
                // sets no button or row text but still reaches the override.
                item.status?.let { status ->
                    when (status) {
                        "UNFINISHED" -> {
                            // The copy icon belongs only to the CLAIMED voucher path, so the other
                            // statuses hide it when they bind.
                            holder.binding.icCopy.hideView()
                            // A disabled button with gray9BA text and a grayE8 tint is the look
                            // shared by UNFINISHED, CLAIMED, OUT_OF_STOCK, EXPIRED and "In
                            // process"; only READY_TO_CLAIM enables the button.
                            holder.binding.seeDetailsBtn.setButtonEnabled(false)
                            holder.binding.seeDetailsBtn.text =
                                context.getString(R.string.unfinished_text)
                            holder.binding.seeDetailsBtn.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gray9BA
                                )
                            )
                            // Tinting a mutated copy keeps the grey on this button only; each
                            // branch repeats this pattern with its own colour.
                            DrawableCompat.setTint(
                                holder.binding.seeDetailsBtn.background.mutate(),
                                ContextCompat.getColor(context, R.color.grayE8)
                            )
                            // null and "" never equal "referral", so the condition reduces to type
                            // != "referral". Null, "" or any other type takes the date path, and
                            // only exactly "referral" takes the friend-count path.
                            if (item.type.isNullOrEmpty() || item.type != "referral") {
                                // With an end date, the rows show the out_of_stock_status_text
                                // label and the end date passed through DateHelper.parseTimestamp
                                // and DateHelper.formatDateUs. Without one, both rows are hidden.
                                if (!item.missionEndDate.isNullOrEmpty()) {
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.out_of_stock_status_text)
                                    holder.binding.tvFriendsCount.text =
                                        DateHelper.formatDateUs(
                                            DateHelper.parseTimestamp(
                                                item.missionEndDate
                                            )
                                        )
                                    // Made visible explicitly, because an earlier binding of this
                                    // view may have hidden both rows.
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                } else
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                            } else {
                                // toInt drops any fraction if the count is a floating type, so 3.7
                                // gives "3 " followed by the rewards_text string. A null count
                                // leaves both rows and tvGift as the previous bind left them.
                                item.noOfReferredFriends?.let { friendsCount ->
                                    holder.binding.tvFriendsCount.text = String.format(
                                        friendsCount.toInt()
                                            .toString() + " ${context.getString(R.string.rewards_text)}"
                                    )
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.claimed_rewards_text)
                                    // The referral layout swaps the gift text and progress bar for
                                    // the count rows; the reset near the top of this method shows
                                    // tvGift again on the next bind.
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvGift,
                                        holder.binding.progressBar
                                    )
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                }
                            }
                            // The badge reads completed_text_caps for UNFINISHED as well as for
                            // CLAIMED.
                            holder.binding.btnTimeLimit.text =
                                context.getString(R.string.completed_text_caps)
                        }

                        "CLAIMED" -> {
                            // CLAIMED does not hide the copy icon up front; each inner path sets
                            // the icon's visibility itself.
                            holder.binding.seeDetailsBtn.setButtonEnabled(false)
                            holder.binding.seeDetailsBtn.text =
                                context.getString(R.string.claimed_text_mission)
                            holder.binding.seeDetailsBtn.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gray9BA
                                )
                            )
                            DrawableCompat.setTint(
                                holder.binding.seeDetailsBtn.background.mutate(),
                                ContextCompat.getColor(context, R.color.grayE8)
                            )

                            // Same referral split as in UNFINISHED. The non-referral side prefers
                            // a voucher code, then a claim date, and hides the rows and the copy
                            // icon when neither is present.
                            if (item.type.isNullOrEmpty() || item.type != "referral") {
                                // For example, voucherCode "ABC123" shows the voucher_code label,
                                // "ABC123" as the value and the copy icon, and any claimedDate is
                                // then ignored.
                                if (!item.voucherCode.isNullOrEmpty()) {
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvReferFriends,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.icCopy
                                    )
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.voucher_code)
                                    holder.binding.tvFriendsCount.text = item.voucherCode
                                    // The lambda captures this item, so a tap copies the code of
                                    // the item bound when this path last ran; the other paths hide
                                    // the icon.
                                    holder.binding.icCopy.setOnClickListener {
                                        // Copies the voucher code to the clipboard
                                        val clipboard = holder.itemView.context
                                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        // setPrimaryClip replaces whatever is on the clipboard.
                                        // The "voucher_code" label only describes the clip, whose
                                        // text is the code itself.
                                        clipboard.setPrimaryClip(
                                            ClipData.newPlainText("voucher_code", item.voucherCode)
                                        )
                                    }
                                } else if (!item.claimedDate.isNullOrEmpty()) {
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.claim_status_text)
                                    // parseTimestamp can yield null here; then only the date row
                                    // is hidden, while the claim_status_text label stays visible.
                                    DateHelper.parseTimestamp(item.claimedDate)?.let {
                                        holder.binding.tvFriendsCount.text =
                                            DateHelper.formatDateUs(it)
                                        holder.binding.tvFriendsCount.showView()
                                    } ?: holder.binding.tvFriendsCount.hideView()

                                    holder.binding.icCopy.hideView()
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvReferFriends
                                    )
                                } else
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvReferFriends,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.icCopy
                                    )
                            } else {
                                item.noOfReferredFriends?.let { friendsCount ->
                                    holder.binding.tvFriendsCount.text = String.format(
                                        friendsCount.toInt()
                                            .toString() + " ${context.getString(R.string.rewards_text)}"
                                    )
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.claimed_rewards_text)
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvGift,
                                        holder.binding.progressBar
                                    )
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                }
                                // The copy icon is hidden on the referral side whether or not a
                                // friend count exists.
                                holder.binding.icCopy.hideView()
                            }

                            holder.binding.btnTimeLimit.text =
                                context.getString(R.string.completed_text_caps)
                        }

                        "READY_TO_CLAIM" -> {
                            holder.binding.icCopy.hideView()
                            // READY_TO_CLAIM is the only status that enables the button, using
                            // white text on primaryColor.
                            holder.binding.seeDetailsBtn.setButtonEnabled(true)
                            holder.binding.seeDetailsBtn.text =
                                context.getString(R.string.claim_reward_text)
                            holder.binding.seeDetailsBtn.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            DrawableCompat.setTint(
                                holder.binding.seeDetailsBtn.background.mutate(),
                                ContextCompat.getColor(context, R.color.primaryColor)
                            )
                            if (item.type.isNullOrEmpty() || item.type != "referral") {
                                // The end date only selects the countdown path; the shown value
                                // comes from remainingTime. Without an end date, the value row
                                // reads no_time_limit.
                                if (!item.missionEndDate.isNullOrEmpty()) {
                                    // remainingTime is treated as milliseconds. A null value makes
                                    // the let return null, and the row text ends up empty.
                                    holder.binding.tvFriendsCount.text = item.remainingTime?.let {
                                        // Stays empty when remainingTime is negative or formatting
                                        // throws, so the row then shows an empty value next to its
                                        // label.
                                        var formattedDuration = ""
                                        // The language code, such as "en" or "in", is passed on
                                        // to DateHelper.formatDuration.
                                        val locale =
                                            context.resources.configuration.locale.language
                                        if (it >= 0) {
                                            try {
                                                formattedDuration =
                                                    if (TimeUnit.MILLISECONDS.toHours(it) < 24) {
                                                        DateHelper.formatDuration(
                                                            locale,
                                                            it,
                                                            false
                                                        )
                                                    } else {
                                                        DateHelper.formatDuration(locale, it, true)
                                                    }
                                            } catch (e: Exception) {
                                                // Any exception from formatting is printed to
                                                // standard output and swallowed, so the bind
                                                // continues with the empty duration.
                                                println("Exception :$e")
                                            }
                                        }
                                        formattedDuration
                                    }
                                    // reward_expired_status labels the value row in both the
                                    // countdown and the no-time-limit paths.
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.reward_expired_status)
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                } else {
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.reward_expired_status)
                                    holder.binding.tvFriendsCount.text =
                                        context.getString(R.string.no_time_limit)
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                }
                            } else {
                                item.noOfReferredFriends?.let { friendsCount ->
                                    holder.binding.tvFriendsCount.text = String.format(
                                        friendsCount.toInt()
                                            .toString() + " ${context.getString(R.string.rewards_text)}"
                                    )
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.claimed_rewards_text)
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvGift,
                                        holder.binding.progressBar
                                    )
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                }
                            }
                            // The badge reads completed_status here, unlike the
                            // completed_text_caps used by UNFINISHED and CLAIMED.
                            holder.binding.btnTimeLimit.text =
                                context.getString(R.string.completed_status)
                        }

                        "OUT_OF_STOCK" -> {
                            holder.binding.icCopy.hideView()
                            holder.binding.seeDetailsBtn.setButtonEnabled(false)
                            holder.binding.seeDetailsBtn.text =
                                context.getString(R.string.out_of_stock_text)
                            holder.binding.seeDetailsBtn.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gray9BA
                                )
                            )
                            DrawableCompat.setTint(
                                holder.binding.seeDetailsBtn.background.mutate(),
                                ContextCompat.getColor(context, R.color.grayE8)
                            )
                            if (item.type.isNullOrEmpty() || item.type != "referral") {
                                // Same date path as UNFINISHED. The label is set after the rows
                                // are made visible, and that order does not change what is shown.
                                if (!item.missionEndDate.isNullOrEmpty()) {
                                    holder.binding.tvFriendsCount.text =
                                        DateHelper.formatDateUs(
                                            DateHelper.parseTimestamp(
                                                item.missionEndDate
                                            )
                                        )
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.out_of_stock_status_text)
                                } else
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                            } else {
                                item.noOfReferredFriends?.let { friendsCount ->
                                    holder.binding.tvFriendsCount.text = String.format(
                                        friendsCount.toInt()
                                            .toString() + " ${context.getString(R.string.rewards_text)}"
                                    )
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.claimed_rewards_text)
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvGift,
                                        holder.binding.progressBar
                                    )
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                }
                            }
                            // The badge reads out_of_stock_text_caps for this status only.
                            holder.binding.btnTimeLimit.text =
                                context.getString(R.string.out_of_stock_text_caps)
                        }

                        "EXPIRED" -> {
                            holder.binding.icCopy.hideView()
                            holder.binding.seeDetailsBtn.setButtonEnabled(false)
                            holder.binding.seeDetailsBtn.text =
                                context.getString(R.string.expired_status)
                            holder.binding.seeDetailsBtn.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gray9BA
                                )
                            )
                            DrawableCompat.setTint(
                                holder.binding.seeDetailsBtn.background.mutate(),
                                ContextCompat.getColor(context, R.color.grayE8)
                            )

                            if (item.type.isNullOrEmpty() || item.type != "referral") {
                                if (!item.missionEndDate.isNullOrEmpty()) {
                                    // Unlike UNFINISHED and OUT_OF_STOCK, this branch checks the
                                    // parsed timestamp for null and hides both rows when parsing
                                    // fails.
                                    val timeStamp = DateHelper.parseTimestamp(item.missionEndDate)
                                    if (timeStamp != null) {
                                        holder.binding.tvFriendsCount.showView()
                                        holder.binding.tvFriendsCount.text =
                                            DateHelper.formatDateUs(timeStamp)
                                        // Set only when the date parses, so the expired_on_text
                                        // label never appears without a date beside it.
                                        holder.binding.tvReferFriends.text =
                                            context.getString(R.string.expired_on_text)
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            holder.binding.tvFriendsCount,
                                            holder.binding.tvReferFriends
                                        )
                                    } else {
                                        holder.binding.tvReferFriends.hideView()
                                        holder.binding.tvFriendsCount.hideView()
                                    }
                                } else {
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                }
                            } else {
                                item.noOfReferredFriends?.let { friendsCount ->
                                    holder.binding.tvFriendsCount.text = String.format(
                                        friendsCount.toInt()
                                            .toString() + " ${context.getString(R.string.rewards_text)}"
                                    )
                                    holder.binding.tvReferFriends.text =
                                        context.getString(R.string.claimed_rewards_text)
                                    setVisibilityOnViews(
                                        View.GONE,
                                        holder.binding.tvGift,
                                        holder.binding.progressBar
                                    )
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        holder.binding.tvFriendsCount,
                                        holder.binding.tvReferFriends
                                    )
                                }
                            }
                            holder.binding.btnTimeLimit.text = context.getString(R.string.expired_text)
                        }

                        "In process" -> {
                            holder.binding.icCopy.hideView()
                            holder.binding.seeDetailsBtn.setButtonEnabled(false)
                            // The disabled button reuses claimed_text_mission, the same text that
                            // CLAIMED shows.
                            holder.binding.seeDetailsBtn.text =
                                context.getString(R.string.claimed_text_mission)
                            holder.binding.seeDetailsBtn.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gray9BA
                                )
                            )
                            DrawableCompat.setTint(
                                holder.binding.seeDetailsBtn.background.mutate(),
                                ContextCompat.getColor(context, R.color.grayE8)
                            )

                            // This branch does not look at type, so every "In process" card shows
                            // the reward_status_text label, the in_process_text_mission value and
                            // the pending badge.
                            holder.binding.tvReferFriends.text =
                                context.getString(R.string.reward_status_text)
                            holder.binding.tvFriendsCount.text =
                                context.getString(R.string.in_process_text_mission)
                            setVisibilityOnViews(
                                View.VISIBLE,
                                holder.binding.tvFriendsCount,
                                holder.binding.tvReferFriends
                            )

                            holder.binding.btnTimeLimit.text =
                                context.getString(R.string.pending_text_mission)
                            // popUpInfo only has to be non-null to show the info icon; its content
                            // is not read here, and the icon's listener receives the whole item.
                            item.popUpInfo?.let {
                                holder.binding.ivRewardInfo.showView()
                            }
                        }
                    }
                    // When both bottomLeftTitle and bottomLeftDescription are non-empty, they
                    // replace whatever any status branch put in the rows and hide the gift text
                    // and progress bar. If either one is null or empty, the branch output stands.
                    if (!item.bottomLeftTitle.isNullOrEmpty()) {
                        if (!item.bottomLeftDescription.isNullOrEmpty()) {
                            setVisibilityOnViews(
                                View.GONE,
                                holder.binding.tvGift,
                                holder.binding.progressBar
                            )
                            setVisibilityOnViews(
                                View.VISIBLE,
                                holder.binding.tvFriendsCount,
                                holder.binding.tvReferFriends
                            )
                            // The description goes to the value row and the title to the label
                            // row, the same pairing of tvFriendsCount and tvReferFriends that the
                            // branches use.
                            holder.binding.tvFriendsCount.text = item.bottomLeftDescription
                            holder.binding.tvReferFriends.text = item.bottomLeftTitle
                        }
                    }
                }
            }
        }
        // Only READY_TO_CLAIM claims the reward. Every other status, including a null status or a
        // placeholder, opens the details.
        if (mItem?.status != null && mItem.status == "READY_TO_CLAIM") {
            // mItem?.status equals the literal only for a non-null item, so the explicit null test
            // does not change the outcome. The two listeners differ only in their code, 0 or 1.
            holder.binding.seeDetailsBtn.setOnClickListener(MissionsCompletedClickListener(mItem, this, 0))
        } else {
            // mItem is passed as is, so MissionsCompletedClickListener can receive a null item
            // here.
            holder.binding.seeDetailsBtn.setOnClickListener(MissionsCompletedClickListener(mItem, this, 1))
        }
        // A tap anywhere on the card opens the details, independent of status.
        holder.binding.cardLayout.setOnClickListener(MissionsCompletedClickListener(mItem, this, 2))
        // These three views get new listeners on every bind, outside the null check, so a recycled
        // card never keeps a listener that holds a previous item. Each listener receives the
        // adapter itself rather than onClickListener.
        holder.binding.ivRewardInfo.setOnClickListener(MissionsCompletedClickListener(mItem, this, 3))
    }

    /**
     * A single callback object serves all adapter instances and is handed to the PagingDataAdapter
     * constructor.
     */
    companion object {
        /**
         * DiffUtil calls areItemsTheSame first and areContentsTheSame only for pairs that match,
         * then decides between moving, changing, inserting and removing rows.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<MissionsItemResponse>() {
            // Identity is missionId alone; for example, missionId 7 going from READY_TO_CLAIM to
            // CLAIMED is one row updated in place rather than a removal plus an insertion.
            override fun areItemsTheSame(oldItem: MissionsItemResponse, newItem: MissionsItemResponse): Boolean =
                oldItem.missionId == newItem.missionId

            // Relies on MissionsItemResponse.equals. With structural equality, any changed field
            // such as status rebinds the row; with reference equality, every newly loaded object
            // counts as changed.
            override fun areContentsTheSame(oldItem: MissionsItemResponse, newItem: MissionsItemResponse): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Callbacks for card actions: claim the reward, open the mission, show its pop-up.
     */
    interface onMissionsClick {
        /**
         * Takes the id as a non-null Int, unlike mission_id in onMissionAction, which may be null.
         */
        fun onItemClick(missionId: Int)
        /**
         * All three arguments are nullable, so an implementer must handle a mission with no action
         * URL, card type or id.
         */
        fun onMissionAction(actionUrl: String?, card_type: String?, mission_id: Int?)
        /**
         * Takes a title and description pair, and both may be null.
         */
        fun onCodeAction(title: String?, desc: String?)
    }
}
