/*
 * Handles long presses on the crypto asset about screen by reading the section expansion flag that
 * index selects from the fragment and passing it to the fragment's setAllExpanded.
 */
package app.crypto.overview

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetAboutFragment

/**
 * Long-click handler for the about screen; [index] picks which section state is passed on.
 */
class AboutLongClickListener(
    val fragment: CryptoAssetAboutFragment,
    val index: Int
) :
    View.OnLongClickListener {
    /**
     * Every branch returns true, telling Android the long press was consumed, so no further click
     * handling follows.
     */
    override fun onLongClick(v: View?): Boolean {
        when (index) {
            0 -> {
                fragment.setAllExpanded(fragment.aboutExpanded)
                return true
            }
            1 -> {
                fragment.setAllExpanded(fragment.resourcesExpanded)
                return true
            }
            2 -> {
                fragment.setAllExpanded(fragment.faqExpanded)
                return true
            }
            3 -> {
                fragment.setAllExpanded(fragment.techSnapshotExpanded)
                return true
            }
            4 -> {
                fragment.setAllExpanded(fragment.communityExpanded)
                return true
            }
            else -> {
                // Any index outside 0 to 4, including negatives, lands here; for example, index 7
                // uses peopleAlsoReadExpanded.
                fragment.setAllExpanded(fragment.peopleAlsoReadExpanded)
                return true
            }
        }
    }

}
