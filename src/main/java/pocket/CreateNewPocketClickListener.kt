/*
 * Handles clicks on the create-pocket screen, with the view chosen by id: 0 goes back, 1 opens the
 * asset selector, 2 opens it only below the asset limit, 3 shows the emoji picker sheet, and any
 * other id asks the view model whether the typed pocket name exists. The listener reads and writes
 * the fragment's viewModel, binding and emojiSheet.
 */
package pocket

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.createPocket.CreateNewPocketFragment
import com.pellator.Pluang.ui.pocket.createPocket.SelectEmojiDialogBottomSheetFragment
import com.pellator.Pluang.utils.showToast

// id selects which of the fragment's views this listener handles
class CreateNewPocketClickListener(private val fragment: CreateNewPocketFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            1 -> fragment.openAssetSelector()
            2 -> {
                val selectedAssets = fragment.viewModel?.selectedAssets?.value
                // With no view model or no selection value, the count is 0, so the selector opens.
                val selectedCount = selectedAssets?.size ?: 0
                // For example, with maxAssetCount 5 and 5 assets selected, a toast is shown and
                // the selector stays closed.
                if (selectedCount >= fragment.maxAssetCount) {
                    val activity = fragment.activity
                    if (activity != null) {
                        showToast(activity, Toast.LENGTH_SHORT, String.format(fragment.getString(R.string.maximum_pocket_select_validations, fragment.maxAssetCount.toString())))
                    }
                } else {
                    fragment.openAssetSelector()
                }
            }
            3 -> {
                // The guard is needed because parentFragmentManager throws IllegalStateException
                // when the fragment is not attached.
                if (fragment.isAdded) {
                    val bottomSheetFragment =
                        SelectEmojiDialogBottomSheetFragment()
                    val bundle = Bundle()
                    bundle.putString("param1", "")
                    bundle.putInt("spanCount", 5)
                    bottomSheetFragment.arguments = bundle
                    // The fragment keeps the sheet and is set as its listener, so emoji choices
                    // are delivered back to it.
                    fragment.emojiSheet = bottomSheetFragment
                    bottomSheetFragment.listener = fragment
                    bottomSheetFragment.show(fragment.parentFragmentManager, "")
                }
            }
            else-> {
                if (fragment.isActivityReady()) {
                    // Nothing is checked when the view model is missing.
                    val model = fragment.viewModel?: return
                    // Throws if the binding has been cleared.
                    model.getPocketPocketNameExist(
                        fragment.binding!!.etPocketName.text.toString()
                    )
                }
            }
        }
    }
}
