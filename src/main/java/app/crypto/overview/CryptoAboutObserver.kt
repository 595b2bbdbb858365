package app.crypto.overview

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoAboutDataBinding
import com.PellaTor.databinding.ItemCryptoAssetKeyStatsBinding
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoAboutResourceAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoCommunityAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoPeopleAlsoReadAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetAboutFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.AssetAboutResponse
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoKeyStatInfoClickListener

/**
 * Observer whose onChanged branches on the kind given at construction. Kind 0 reads the value as
 * an AssetAboutResponse and fills the about screen, kind 1 reads it as a message and shows the
 * placeholder, and any other number reads it as AssetHomeConstData for the disclaimer area. The
 * fragment's binding and its expanded flags are read on every call, so its views must exist
 * whenever the observed data emits.
 */
class CryptoAboutObserver(
    private val fragment: CryptoAssetAboutFragment,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Each emission rebuilds every section from scratch: rows are removed before new ones are
     * inflated, and new adapters replace the old ones. A repeated emission therefore replaces the
     * content rather than adding to it.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value passes this nullable cast and then hits the early return below, as
                // does a detached fragment; in both cases the shimmer keeps running and nothing is
                // filled.
                val response = value as AssetAboutResponse?
                if (!fragment.isAdded || response == null) return

                with(fragment.binding) {
                    // The shimmer is stopped and placeholder swapped for content before any
                    // section is checked, so even a response whose lists are all empty shows the
                    // content container.
                    shimmerLayout.shimmerFrame.stopShimmer()
                    clAboutShimmer.hideView()
                    clAboutContent.showView()

                    val about = response.about
                    // A null about hides the description block, but the expanded check further
                    // down sets clDescription's visibility again afterwards.
                    if (about != null) {
                        with(fragment.binding) {
                            clDescription.showView()
                            subtitleText.text = about
                        }
                    } else {
                        fragment.binding.clDescription.hideView()
                    }

                    val subTitle = response.subTitle
                    if (subTitle != null) {
                        tvSubTitle.showView()
                        tvSubTitle.text = subTitle
                    } else {
                        tvSubTitle.hideView()
                    }

                    // About data
                    val aboutData = response.aboutData
                    with(fragment.binding.buttonRow) {
                        // Old rows are cleared first so a second emission does not stack
                        // duplicates; a null or empty aboutData hides the whole row container.
                        removeAllViews()
                        if (aboutData.isNullOrEmpty()) {
                            hideView()
                        } else {
                            showView()
                            aboutData.forEach {
                                // Each entry gets its own freshly inflated row, and a null key or
                                // value is shown as empty text rather than the word null. For
                                // example, two entries give two rows added in list order.
                                val infoBinding = ItemCryptoAboutDataBinding.inflate(
                                    LayoutInflater.from(fragment.binding.bottomLayout.context)
                                )
                                with(infoBinding) {
                                    tvHeader.text = it.key.orEmpty()
                                    tvValue.text = it.value.orEmpty()
                                }
                                fragment.binding.buttonRow.addView(infoBinding.root)
                            }
                        }
                    }

                    // Runs after the about null check and overrides it: with aboutExpanded false
                    // the description is visible with the up arrow, with it true the description
                    // is gone with the down arrow. Every section below follows the same mapping of
                    // flag to visibility and arrow.
                    if (!fragment.aboutExpanded) {
                        fragment.binding.clDescription.visibility = View.VISIBLE
                        fragment.binding.logoImage.setImageResource(R.drawable.ic_black_arrow_up)
                    } else {
                        fragment.binding.clDescription.visibility = View.GONE
                        fragment.binding.logoImage.setImageResource(R.drawable.ic_arrow_black_down)
                    }

                    // Technical Snapshot
                    val techSnapshot = response.techSnapshot
                    // The header, arrow, container and divider are switched as one group: a null
                    // or empty list hides all four. Otherwise all four are shown, and the next
                    // check may hide llTechSnapshot again.
                    if (techSnapshot.isNullOrEmpty()) {
                        setVisibilityOnViews(
                            View.GONE,
                            tvTechSnapshot,
                            ivDropDownTechSnapshot,
                            llTechSnapshot,
                            viewSnapshotDivider
                        )
                    } else {
                        setVisibilityOnViews(
                            View.VISIBLE,
                            tvTechSnapshot,
                            ivDropDownTechSnapshot,
                            llTechSnapshot,
                            viewSnapshotDivider
                        )
                        // With techSnapshotExpanded false the list is shown and the arrow points
                        // up; with it true the list is hidden and the arrow points down.
                        if (!fragment.techSnapshotExpanded) {
                            fragment.binding.llTechSnapshot.showView()
                            fragment.binding.ivDropDownTechSnapshot.setImageResource(R.drawable.ic_black_arrow_up)
                        } else {
                            fragment.binding.llTechSnapshot.hideView()
                            fragment.binding.ivDropDownTechSnapshot.setImageResource(R.drawable.ic_arrow_black_down)
                        }

                        // Clearing the container before the loop keeps one row per snapshot entry
                        // across repeated emissions.
                        fragment.binding.llTechSnapshot.removeAllViews()
                        techSnapshot.forEach {
                            val keyStats = ItemCryptoAssetKeyStatsBinding.inflate(
                                LayoutInflater.from(fragment.binding.bottomLayout.context)
                            )
                            with(keyStats) {
                                keyText.text = it.key.orEmpty()
                                valueText.text = it.value.orEmpty()
                                // The entry's icon and a logo drawable resource are handed to
                                // ImageHelper for this row's icon view.
                                ImageHelper.loadImage(
                                    icon.context,
                                    it.icon,
                                    icon,
                                    R.drawable.ic_pluang_logo_circle
                                )
                                // The info icon is shown only for entries that carry info, while
                                // the click listener below is attached to every row regardless.
                                if (it.info != null) {
                                    ivInfoIcon.showView()
                                } else {
                                    ivInfoIcon.hideView()
                                }
                                viewSeprator.setInvisible()
                            }
                            fragment.binding.llTechSnapshot.addView(keyStats.root)
                            // The listener receives this row's entry and the fragment, so a tap is
                            // handled against the entry that built the row.
                            keyStats.root.setOnClickListener(CryptoKeyStatInfoClickListener(it, fragment))
                        }
                    }

                    // Resources
                    val resources = response.resources
                    // Resources use five views in their show/hide group, including the separate
                    // title layout, unlike the four used by the other list sections.
                    if (resources.isNullOrEmpty()) {
                        setVisibilityOnViews(
                            View.GONE,
                            layoutResourcesTitle,
                            ivDropDownResource,
                            tvTitleResource,
                            rvResources,
                            viewResourcesDivider
                        )
                    } else {
                        setVisibilityOnViews(
                            View.VISIBLE,
                            layoutResourcesTitle,
                            ivDropDownResource,
                            tvTitleResource,
                            rvResources,
                            viewResourcesDivider
                        )
                        if (!fragment.resourcesExpanded) {
                            fragment.binding.rvResources.visibility = View.VISIBLE
                            fragment.binding.ivDropDownResource.setImageResource(R.drawable.ic_black_arrow_up)
                        } else {
                            fragment.binding.rvResources.visibility = View.GONE
                            fragment.binding.ivDropDownResource.setImageResource(R.drawable.ic_arrow_black_down)
                        }

                        // A new adapter is built from the fragment and the current list on each
                        // emission, replacing whatever list the RecyclerView showed before.
                        fragment.binding.rvResources.adapter =
                            CryptoAboutResourceAdapter(fragment, resources)
                    }

                    // Community
                    val community = response.community
                    // Community follows the same pattern as resources: a null or empty list hides
                    // its header group; otherwise the group is shown and communityExpanded decides
                    // the list and arrow.
                    if (community.isNullOrEmpty()) {
                        setVisibilityOnViews(
                            View.GONE,
                            tvCommunity,
                            ivDropDownCommunity,
                            rvCommunity,
                            viewCommunityDivider
                        )
                    } else {
                        setVisibilityOnViews(
                            View.VISIBLE,
                            tvCommunity,
                            ivDropDownCommunity,
                            rvCommunity,
                            viewCommunityDivider
                        )
                        if (!fragment.communityExpanded) {
                            fragment.binding.rvCommunity.showView()
                            fragment.binding.ivDropDownCommunity.setImageResource(R.drawable.ic_black_arrow_up)
                        } else {
                            fragment.binding.rvCommunity.hideView()
                            fragment.binding.ivDropDownCommunity.setImageResource(R.drawable.ic_arrow_black_down)
                        }

                        // The adapter gets the fragment along with the community list.
                        fragment.binding.rvCommunity.adapter =
                            CryptoCommunityAdapter(fragment, community)
                    }

                    // People Also Read
                    val peopleAlsoRead = response.peopleAlsoRead
                    // A null or empty peopleAlsoRead list hides its header, arrow, list and
                    // divider; otherwise peopleAlsoReadExpanded decides the list and arrow.
                    if (peopleAlsoRead.isNullOrEmpty()) {
                        setVisibilityOnViews(
                            View.GONE,
                            tvPeopleAlsoRead,
                            ivDropDownPeopleAlsoRead,
                            rvPeopleAlsoRead,
                            viewPeopleAlsoReadDivider
                        )
                    } else {
                        setVisibilityOnViews(
                            View.VISIBLE,
                            tvPeopleAlsoRead,
                            ivDropDownPeopleAlsoRead,
                            rvPeopleAlsoRead,
                            viewPeopleAlsoReadDivider
                        )
                        if (!fragment.peopleAlsoReadExpanded) {
                            fragment.binding.rvPeopleAlsoRead.showView()
                            fragment.binding.ivDropDownPeopleAlsoRead.setImageResource(R.drawable.ic_black_arrow_up)
                        } else {
                            fragment.binding.rvPeopleAlsoRead.hideView()
                            fragment.binding.ivDropDownPeopleAlsoRead.setImageResource(R.drawable.ic_arrow_black_down)
                        }

                        fragment.binding.rvPeopleAlsoRead.adapter =
                            CryptoPeopleAlsoReadAdapter(fragment, peopleAlsoRead)
                    }

                    // Questions
                    val questions = response.questions
                    // The FAQ group is only the list and its title layout; its arrow is iconFive,
                    // which sits outside this visibility switch and changes only in the expanded
                    // check.
                    if (questions.isNullOrEmpty()) {
                        setVisibilityOnViews(
                            View.GONE,
                            rvFaq,
                            clFaqTitle
                        )
                    } else {
                        setVisibilityOnViews(
                            View.VISIBLE,
                            rvFaq,
                            clFaqTitle
                        )
                        if (!fragment.faqExpanded) {
                            fragment.binding.rvFaq.showView()
                            fragment.binding.iconFive.setImageResource(R.drawable.ic_black_arrow_up)
                        } else {
                            fragment.binding.rvFaq.hideView()
                            fragment.binding.iconFive.setImageResource(R.drawable.ic_arrow_black_down)
                        }

                        // The fragment and two boolean flags are passed together with the question
                        // list.
                        fragment.binding.rvFaq.adapter =
                            AssetQuestionsAdapter(
                                questions,
                                fragment,
                                true,
                                false
                            )
                    }
                }
            }

            // Kind 1 hides the content and shows the placeholder frame, but stops its shimmer, so
            // the placeholder stays still.
            1 -> {
                // The nullable cast accepts null, but any non-String value throws.
                val message = value as String?
                if (!fragment.isAdded) return
                with(fragment.binding) {
                    clAboutContent.visibility = View.GONE
                    clAboutShimmer.visibility = View.VISIBLE
                    shimmerLayout.shimmerFrame.stopShimmer()
                }
            }

            else -> {
                // This cast is to a non-null type, so the value must be a non-null
                // AssetHomeConstData, or the cast throws.
                val assetHomeConstData = value as AssetHomeConstData
                val disclaimerLogo = assetHomeConstData.disclaimerLogo
                val disclaimer = assetHomeConstData.disclaimer
                // With no activity attached the whole block is skipped. The return inside apply
                // leaves onChanged itself, because apply is inline.
                fragment.activity?.apply {
                    if (!fragment.isAdded) return

                    // Only the visibility of ivPoweredBy depends on the logo: it is hidden for a
                    // null or empty string and shown otherwise.
                    if (disclaimerLogo == null || disclaimerLogo.isEmpty()) {
                        fragment.binding.ivPoweredBy.hideView()
                    } else {
                        fragment.binding.ivPoweredBy.showView()
                    }
                    // A null disclaimer hides the licence text; any non-null disclaimer, even an
                    // empty one, shows it.
                    if (disclaimer == null) {
                        fragment.binding.tvLicencedByDesc.hideView()
                    } else {
                        fragment.binding.tvLicencedByDesc.showView()
                        // The disclaimer and a string resource are joined with one space; for
                        // example, disclaimer "A" and resource text "B" give "A B". isDarkMode
                        // picks the dark variant of the resource.
                        val value = String.format(
                            "%s %s",
                            disclaimer,
                            if (isDarkMode()) fragment.getString(R.string.view_read_tnc_dark) else fragment.getString(
                                R.string.view_read_tnc
                            )
                        )


                        (fragment.binding.tvLicencedByDesc).text = Html.fromHtml(
                            value
                        )
                    }
                }
            }
        }
    }
}
