package app.pocket

import android.widget.RadioGroup
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.NewCreatePocketAllocationActivity
import com.pellator.domain.utils.PocketAssetAllocationType
import com.pellator.Pluang.utils.isNotEmpty
import java.util.Locale

/**
 * Case 2 of the merged app.gold.listeners.RadioCheckChangeListener (out of the build until the KYC
 * occupation screen of its last case comes in), lines unchanged but the calls, mended to the
 * allocation screen's own members: the weighting picked on the pocket allocation step.
 */
class AllocationRadioCheckChangeListener(
    val action: Any
): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val activity = action as NewCreatePocketAllocationActivity
        when (checkedId) {
            R.id.rb_custom -> {
                // The custom default is built only when it is null or empty; later
                // switches to custom reuse the stored list.
                if (activity.items.isNullOrEmpty()) {
                    activity.loadEqualAllocation()
                }

                // allocationType must be set here because setAllocationType at the end of
                // this case reads it.
                activity.allocationType = PocketAssetAllocationType.CUSTOM

                activity.selectedItems = activity.items


                // Only a non-empty list is shown, but refreshAllocationState runs either
                // way.
                if (isNotEmpty(activity.selectedItems)) {
                    activity.updateAllocation(
                        "CUSTOM",
                        activity.items ?: listOf()
                    )
                }

                activity.updateStepper()
            }
            R.id.rb_equal -> {
                activity.allocationType = PocketAssetAllocationType.EQUAL

                activity.selectedItems = activity.allocation?.equalAllocation

                // requestAllocations is called only when intentList is non-empty
                // and the preset's first entry has no percentage; otherwise the cached
                // equal list is shown.
                if (isNotEmpty(activity.intentList)
                    && activity.allocation?.equalAllocation?.firstOrNull()?.percentage == null
                ) {
                    activity.fetchAllocationPercentage(
                        "EQUAL",
                        activity.intentList ?: listOf()
                    )
                } else {
                    activity.allocation?.equalAllocation?.let { list ->
                        activity.updateAllocation(
                            "EQUAL",
                            list
                        )
                    }

                    activity.updateStepper()
                }
            }
            R.id.rb_market_cap -> {
                activity.allocationType = PocketAssetAllocationType.MARKET_CAP

                activity.selectedItems =
                    activity.allocation?.marketCapAllocation

                if (isNotEmpty(activity.intentList)
                    && activity.allocation?.marketCapAllocation?.firstOrNull()?.percentage == null
                ) {
                    activity.fetchAllocationPercentage(
                        "MARKET_CAP",
                        activity.intentList ?: listOf()
                    )
                } else {
                    // Without a market-cap list, allocations are requested from the
                    // equal-allocation assets, or from an empty list. The show step below
                    // then does nothing.
                    if (activity.allocation?.marketCapAllocation == null) {
                        activity.fetchAllocationPercentage(
                            "MARKET_CAP",
                            activity.allocation?.equalAllocation
                                ?: listOf()
                        )
                    }
                    activity.allocation?.marketCapAllocation?.let { list ->
                        activity.updateAllocation(
                            "MARKET_CAP",
                            list
                        )
                    }
                    activity.updateStepper()
                }
            }
        }
        // Locale.ROOT keeps the lowercased enum name stable, so MARKET_CAP becomes
        // "market_cap" even under a Turkish locale.
        activity.logWeightClick(activity.allocationType.name.lowercase(Locale.ROOT))
    }
}
