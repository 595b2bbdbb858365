package app.ui.clicks

import android.view.View
import com.PellaTor.databinding.FragmentSelectPocketAssetListBinding
import com.pellator.Pluang.ui.pocket.createPocket.SelectPocketAssetListFragment
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.hideView

/**
 * Case 8 of the merged DispatchingClickListener (out of the build until its other screens come in),
 * lines unchanged but the keyboard call, in the form UtilityKt holds: the cross of the pocket asset
 * search clears the search.
 */
class PocketSearchClearClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            8 -> run {
            val binding = first as FragmentSelectPocketAssetListBinding
            val adapter = second as SelectPocketAssetListFragment
            binding.ivCross.hideView()
            binding.searchEditText.setText("")
            binding.searchEditText.clearFocus()
            adapter.activity?.let { hideSoftKeyboard(it, v) }
        }
        }
    }
}
