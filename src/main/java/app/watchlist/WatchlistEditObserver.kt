/*
 * Applies edits on the watchlist edit screen, and kind picks the stream: kind 0 gets a new
 * watchlist name, and any other kind gets a triple of position, action and section name. Updates
 * apply only while the fragment is RESUMED, so values that arrive while it is paused or stopped
 * change nothing. A name that differs from currentName enables saving. An EditSection action
 * renames the section at the given position, while any other action inserts a new section row
 * before the last item; both section paths show a snackbar, clear pending selections and enable
 * saving.
 */
package app.watchlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.EditWatchlistFragment
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.unicodeToEmoji
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.pellator.domain.model.synoRio.watchlistHome.SectionInfo

class WatchlistEditObserver(private val fragment: EditWatchlistFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(it: Any) {
        when (kind) {
    0 -> {
                    val name = it as String
                    if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // Save turns on only when the name differs from currentName, but
                        // currentName then takes the new value, so if B is stored and A arrives
                        // twice, the first enables save and the second disables it, while
                        // hasChanges stays true.
                        if (name != fragment.currentName) {
                            fragment.setSaveEnabled(true)
                        } else {
                            fragment.setSaveEnabled(false)
                        }
                        fragment.hasChanges = true
                        fragment.currentName = name
                        fragment.binding.titleText.setText(unicodeToEmoji(name))
                    }
                }
            else -> {
                    // first: item position, second: action, third: section name
                    val sectionName = it as Triple<Number, String?, String>
                    if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (sectionName.second == "EditSection") {
                            // first is a Number, and toInt turns it into the list index; a null
                            // list or a null sectionInfo skips the rename, but the row is still
                            // notified as changed.
                            val section = fragment.watchlistItems?.get(sectionName.first.toInt())?.sectionInfo
                            section?.name = sectionName.third.trim()
                            fragment.adapter?.notifyItemChanged(sectionName.first.toInt())
                        } else {
                            // This block runs only for a non-empty list; the new section goes in
                            // at the old lastIndex, just before the final item, so with 5 items it
                            // is inserted at index 4, and the notify at the new lastIndex minus 1
                            // is that same index 4.
                            if (fragment.watchlistItems.isNotEmpty()) {
                                fragment.watchlistItems?.add(
                                        (fragment.watchlistItems?.lastIndex)!!,
                                        AssetInfo(
                                                "section",
                                                null,
                                                SectionInfo(sectionName.third.trim()),
                                                null,
                                                null,
                                                0.0,
                                                fragment.watchlistItems?.lastIndex
                                        )
                                )
                                fragment.adapter?.notifyItemInserted((fragment.watchlistItems?.lastIndex)!! - 1)
                            }

                            // newSectionName is set on every non-edit action, even when nothing
                            // was inserted, and the snackbar below formats it for both actions.
                            fragment.newSectionName = sectionName.third.trim()
                        }
                        fragment.activity?.let {
                            it.getCustomSnackbar(
                                    SnackbarState.POSITIVE,
                                    SnackbarIconState.ICON_TICK,
                                    String.format(
                                            fragment.getString(R.string.watchlist_has_been_created),
                                            fragment.newSectionName
                                    ),
                                    providedView = fragment.requireView()
                            )
                        }

                        // Pending selections are cleared after every section rename or insert, and
                        // save is then enabled whatever changed.
                        fragment.pendingSelections.clear()

                        fragment.hasChanges = true
                        fragment.setSaveEnabled(true)
                    }
                }
        }
    }
}
