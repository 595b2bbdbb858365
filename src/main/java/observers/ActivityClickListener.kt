package observers

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.explore.pockets.ExplorePocketsFragment
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.explore.PocketCategoryItem

/**
 * The pocket categories the listing loads: kept on the fragment and shown once as its tabs, the
 * category marked selected (or the first) selected.
 */
class ActivityClickListener(private val fragment: ExplorePocketsFragment) : Observer<UIState<List<PocketCategoryItem>>> {

    override fun onChanged(value: UIState<List<PocketCategoryItem>>) {
        val categories = (value as? UIState.Success)?.value ?: return
        val tabs = fragment.binding?.tlPocket ?: return
        if (categories.isEmpty() || tabs.tabCount > 0) return
        fragment.pocketCategories = categories.toMutableList()
        categories.forEach { tabs.addTab(tabs.newTab().setText(it.title), false) }
        val selected = categories.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        fragment.pocketCategories?.get(selected)?.let { tabs.getTabAt(selected)?.select() }
    }
}
