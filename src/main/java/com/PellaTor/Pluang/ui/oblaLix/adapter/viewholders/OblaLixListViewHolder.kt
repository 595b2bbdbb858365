/*
 * Binds one content row from a nullable Values item, choosing between a headline layout (small
 * image, formatted date) and a media-source layout (large image, source, relative time). bind is
 * the only entry point: it computes shouldAttachImage from actionSection and the item's viewType,
 * uses it to pick the layout and again for the click label. getSectionLabel builds the label
 * passed to both callbacks, and the private loadImage extension loads a banner or hides the target
 * view. Since holders are recycled, each branch shows or hides the image views it does not use as
 * well as the ones it fills.
 */
package com.pellator.Pluang.ui.oblaLix.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.ItemOblaLixListViewBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setNewLabelAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.HEADLINES_LIST
import com.pellator.domain.model.Values
import com.pellator.domain.utils.DateHelper
import androidx.appcompat.widget.AppCompatImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OblaLixListViewHolder(
        val binding: ItemOblaLixListViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Fixed at 0, the same value the banner and header holders in this package declare.
         */
        const val defaultViewType: Int = 0
    }

    /**
     * Rebinds the whole row on each call, and shouldHide true hides it instead.
     */
    fun bind(
            values: Values?,
            onListItemClick: (String, String, String, Boolean) -> Unit,
            onShareClick: (String, String, String) -> Unit,
            actionSection: String?,
            shouldHide: Boolean
    ) {
        with(binding) {
            // Called before shouldHide is checked, so it also runs for rows that end up hidden.
            setNewLabelAnimation(animNew)
            with(root) {
                if (!shouldHide) {
                    // Needed because a recycled holder may have been hidden by an earlier bind
                    // with shouldHide true.
                    showView()

                    tvTitle.apply {
                        // A null title hides the title, and a title shows it again.
                        values?.title?.let {
                            showView()
                            text = it
                        } ?: kotlin.run {
                            hideView()
                        }
                    }

                    // Matches on either the section or the item's view type, ignoring case. The
                    // click flag further down uses the same result.
                    val shouldAttachImage =
                            (actionSection?.equals(HEADLINES_LIST, ignoreCase = true) == true || values?.viewType.equals(HEADLINES_LIST, ignoreCase = true))
                    // Bare showView, hideView and text calls inside these nested blocks resolve to
                    // the innermost receiver, tvTimeHeadlines; the other four views are always
                    // named explicitly.
                    ivLarge.apply {
                        ivSmall.apply {
                            tvMediaSource.apply {
                                ivMediaSource.apply {
                                    tvTimeHeadlines.apply {
                                        // For example, an actionSection equal to HEADLINES_LIST in
                                        // any letter case selects this first branch even when the
                                        // item's own viewType is different or null.
                                        when {
                                            shouldAttachImage == true -> {
                                                // Must run before loadImage, which hides ivSmall
                                                // when the banner is null.
                                                ivSmall.showView()
                                                values.loadImage(ivSmall)
                                                // The large image and both media-source views get
                                                // View.GONE here, so of the image views only ivSmall
                                                // can stay visible.
                                                setVisibilityOnViews(
                                                    View.GONE,
                                                    ivMediaSource,
                                                    tvMediaSource,
                                                    ivLarge
                                                )
                                                values?.lastUpdatedAt?.let {
                                                    showView()
                                                    // The language is read from this context's resources
                                                    // configuration, not from Locale.getDefault(), so
                                                    // month names follow the locale set on those
                                                    // resources.
                                                    val appLanguage: String =
                                                            root.context.resources.configuration.locale.language
                                                    // The timestamp is copied into a fresh Date through
                                                    // its time value in milliseconds; the pattern yields
                                                    // the full month name, a two-digit day and a
                                                    // four-digit year.
                                                    val date = Date()
                                                    date.time = it.time

                                                    // Only a locale whose language is "in" gets the
                                                    // Indonesian month names; everything else uses US
                                                    // names.
                                                    text = if (appLanguage.equals(
                                                                    "in",
                                                                    ignoreCase = true
                                                            )
                                                    ) {
                                                        SimpleDateFormat(
                                                            "MMMM dd, yyyy",
                                                            Locale("in", "in_ID")
                                                        ).format(date)
                                                    } else {
                                                        SimpleDateFormat(
                                                            "MMMM dd, yyyy",
                                                            Locale.US
                                                        ).format(date)
                                                    }
                                                } ?: kotlin.run {
                                                    hideView()
                                                }
                                            }

                                            else -> {
                                                // Hides tvTimeHeadlines; this layout shows its time
                                                // in binding.tvTime instead.
                                                hideView()
                                                // A null media-source image hides ivMediaSource,
                                                // while any non-null value, even an empty string,
                                                // shows it and is passed to ImageHelper.
                                                values?.mediaSourceImage?.let {
                                                    ivMediaSource.showView()
                                                    ImageHelper.loadImageWithFade(
                                                            root.context,
                                                            it,
                                                            ivMediaSource,
                                                            R.color.greyF0
                                                    )
                                                }
                                                        ?: kotlin.run { ivMediaSource.hideView() }

                                                values?.mediaSource?.let {
                                                    tvMediaSource.showView()
                                                    // The source name gets a trailing separator, so a
                                                    // source of "Daily" reads "Daily ·".
                                                    tvMediaSource.text = "$it ·"
                                                } ?: kotlin.run {
                                                    tvMediaSource.hideView()
                                                }

                                                // tvTime is set only when a timestamp exists.
                                                // Otherwise it is cleared. The result
                                                // of getTimeAgo gets " ago" appended.
                                                values?.lastUpdatedAt?.let {
                                                    // The "%s" format only turns the getTimeAgo result
                                                    // into text; if it returned "5 minutes", tvTime
                                                    // reads "5 minutes ago".
                                                    binding.tvTime.text =
                                                            String.format(
                                                                "%s",
                                                                DateHelper.getTimeAgo(it)
                                                            ) + " ago"
                                                } ?: kotlin.run {
                                                    binding.tvTime.text = ""
                                                }
                                                // ivLarge is shown before loadImage, which may hide
                                                // it again when the banner is null; loading first
                                                // and showing afterwards would leave an empty large
                                                // image visible.
                                                ivSmall.hideView()
                                                ivLarge.showView()
                                                values.loadImage(ivLarge)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The listener is on the row root and uses the values and shouldAttachImage
                    // captured at this bind.
                    setOnClickListener {
                        // Passes the section label, the content id (empty if absent), the view
                        // type and a headline flag.
                        onListItemClick.invoke(
                                if (shouldAttachImage) {
                                    // Headline rows take the headlines label directly, so a row
                                    // flagged only through actionSection or a differently cased
                                    // viewType still gets it.
                                    binding.root.context.getString(R.string.pluang_plus_headlines) + ":"
                                } else {
                                    getSectionLabel(values)
                                },
                                values?.id.orEmpty(),
                                values?.viewType.orEmpty(),
                                shouldAttachImage
                        )
                    }
                    // An empty or null shareableLink only hides the icon; the listener below is
                    // still attached, and the link itself is never passed to onShareClick.
                    if (values?.shareableLink.isNullOrEmpty()) {
                        binding.ivShare.hideView()
                    } else {
                        binding.ivShare.showView()
                    }
                    // Unlike the row click, this label comes from getSectionLabel alone, so a row
                    // flagged as a headline only through actionSection is labelled from its own
                    // viewType.
                    binding.ivShare.setOnClickListener {
                        onShareClick.invoke(
                                getSectionLabel(values),
                                values?.id.orEmpty(),
                                values?.viewType.orEmpty()
                        )
                    }

                } else {
                    // Only the root's visibility changes here; text, images and listeners keep
                    // what the previous bind set.
                    hideView()
                }
            }
        }
    }

    /**
     * Returns "" for a null or empty viewType, the headlines string plus ":" for an exact
     * case-sensitive match with HEADLINES_LIST, and the inspire string plus ":" for any other
     * viewType.
     */
    private fun getSectionLabel(values: Values?): String {
        return if (values?.viewType.orEmpty().isNotEmpty()) {
            val label = if (values?.viewType == HEADLINES_LIST) {
                binding.root.context.getString(R.string.pluang_plus_headlines) + ":"
            } else {
                binding.root.context.getString(R.string.pluang_plus_inspire) + ":"
            }
            label
        } else {
            ""
        }
    }

    /**
     * Hides imageView when values or its banner is null but never shows it, so callers must call
     * showView first; an empty banner string counts as present.
     */
    private fun Values?.loadImage(imageView: AppCompatImageView) {
        this?.banner?.let { bannerUrl ->
            ImageHelper.loadImageWithFade(
                    binding.root.context,
                    bannerUrl,
                    imageView,
                    R.drawable.ic_pluang_logo_circle
            )
        } ?: kotlin.run {
            imageView.hideView()
        }
    }
}
