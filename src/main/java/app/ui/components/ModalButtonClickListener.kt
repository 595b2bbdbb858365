/*
 * Turns a demo button's fixed type into one of several modals shown over a
 * ModalComponentDialogFragment, using that fragment for context and string resources. Type 0 only
 * dismisses the fragment. Every other type builds a new dialog on each click, wires button
 * listeners by view id where needed, and calls show last. Types 4 and the else branch also pass
 * state or a separately bound view to helper listeners.
 */
package app.ui.components

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import com.PellaTor.R
import com.PellaTor.databinding.LayoutAssetBuySellButtonBinding
import com.pellator.Pluang.base.dialogs.BaseTwoButtonCenterDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonEditTextBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonWithRadioButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonVerticalBottomSheetDialog
import com.pellator.Pluang.utils.uiUtils.UiComponents.ModalComponentDialogFragment
import app.usd.listeners.DismissClickListener
import app.draverel.DismissDialogClickListener
import dialogs.TwoButtonDialogClickListener

// Shows the demo modal selected by type
class ModalButtonClickListener(private val fragment: ModalComponentDialogFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                // The title is a literal and the other texts come from resources. requireContext
                // throws IllegalStateException if the fragment is not attached, so this works only
                // while it is added.
                val bottomSheetDialog = BaseTwoButtonBottomSheetDialog(fragment.requireContext(), "Bottom Sheet 1",  fragment.getString(R.string.are_you_sure_you_want_to_delete_this_bank_account), fragment.getString(R.string.cancel_text), fragment.getString(R.string.yes_text))
                // Listeners are set before show. If an id is not found, the safe call leaves that
                // button without a listener.
                bottomSheetDialog.findViewById<View?>(R.id.first_btn)?.setOnClickListener(DismissClickListener(bottomSheetDialog, 1))
                bottomSheetDialog.findViewById<View?>(R.id.second_btn)?.setOnClickListener(DismissClickListener(bottomSheetDialog, 2))
                bottomSheetDialog.show()
            }
            2 -> {
                val bottomSheetDialog = BaseTwoButtonVerticalBottomSheetDialog(fragment.requireContext(), "Bottom Sheet 1",  fragment.getString(R.string.are_you_sure_you_want_to_delete_this_bank_account), fragment.getString(R.string.cancel_text), fragment.getString(R.string.yes_text))
                // This vertical variant uses different ids, btn_first and btn_second, and passes 2
                // and 3 to its listener rather than 1 and 2.
                bottomSheetDialog.findViewById<View?>(R.id.btn_first)?.setOnClickListener(TwoButtonDialogClickListener(bottomSheetDialog, 2))
                bottomSheetDialog.findViewById<View?>(R.id.btn_second)?.setOnClickListener(TwoButtonDialogClickListener(bottomSheetDialog, 3))
                bottomSheetDialog.show()
            }
            3 -> {
                // No listeners are attached to this centre dialog or to the edit-text sheet below.
                val bottomSheetDialog = BaseTwoButtonCenterDialog(fragment.requireContext(), fragment.getString(R.string.are_you_sure_you_want_to_delete_this_bank_account), fragment.getString(R.string.cancel_text), fragment.getString(R.string.yes_text))
                bottomSheetDialog.show()
            }
            4 -> {
                val bottomSheetDialog = BaseSingleButtonWithRadioButtonBottomSheetDialog(fragment.requireContext(), fragment.getString(R.string.are_you_sure_you_want_to_delete_this_bank_account), fragment.getString(R.string.understand_text))
                // The one-element array acts as a mutable box that the checkbox listener writes
                // into. It starts false to match an unchecked box.
                val isChecked = booleanArrayOf(false)
                // The understand button is looked up here and may be null, which
                // CheckBoxEnableListener tolerates through its safe calls.
                bottomSheetDialog.findViewById<CheckBox>(R.id.cb_check)?.setOnCheckedChangeListener(CheckBoxEnableListener(isChecked = isChecked, bottomSheetDialog = bottomSheetDialog, button = bottomSheetDialog.findViewById(R.id.btn_understand)))
                bottomSheetDialog.show()
            }
            5 -> {
                val bottomSheetDialog = BaseSingleButtonEditTextBottomSheetDialog(fragment.requireContext(), fragment.getString(R.string.are_you_sure_you_want_to_delete_this_bank_account), fragment.getString(R.string.yes_text))
                bottomSheetDialog.show()
            }
            else -> {
                // Any type outside 0 to 5 lands here: a generic sheet built on the demo layout,
                // with a buy/sell button bar bound separately.
                val bs = BaseBottomSheetDialog(fragment.requireContext(), R.layout.layout_expandable_model_demo)
                // Inflating with a null parent and attachToRoot false gives a detached view, so it
                // can be handed to the sheet afterwards.
                val customView = LayoutAssetBuySellButtonBinding.bind(LayoutInflater.from(fragment.context).inflate(
                    R.layout.layout_asset_buy_sell_button, null, false
                ))
                // Goes through the nullable context chain, so the background is simply left unset
                // when the fragment has no context.
                fragment.context?.resources?.getColor(R.color.dialogsBgColor)?.let { customView.layout.setBackgroundColor(it) }
                // Variants 25 and 26 tell the sell and buy buttons apart for the shared dismiss
                // listener.
                customView.sellSnpButton.setOnClickListener(DismissDialogClickListener(dialog = bs, variant = 25))
                customView.buySnpButton.setOnClickListener(DismissDialogClickListener(dialog = bs, variant = 26))
                // The binding is attached before show, so the sheet first appears with the button
                // bar already in place.
                BaseBottomSheetDialog.attachBinding(bs, customView)
                bs.show()
            }
        }
    }
}
