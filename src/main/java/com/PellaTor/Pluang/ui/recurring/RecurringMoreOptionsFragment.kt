/*
 * Bottom sheet offering edit and cancel actions for a recurring order. newInstance packs the
 * status and two allow flags into the arguments. onViewCreated hides each option whose flag is
 * false and attaches a MoreOptionsClickListener to each. OptionsClickLister defines the edit and
 * cancel callbacks a host can assign through optionsClickListener.
 */
package com.pellator.Pluang.ui.recurring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentMoreOptionsBinding
import app.recurring.MoreOptionsClickListener
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialogFragment

class RecurringMoreOptionsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroy; the !! reads below depend on that window.
     */
    private var binding: DialogFragmentMoreOptionsBinding? = null

    var optionsClickListener: OptionsClickLister? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(
            R.drawable.dialog_base_background
        )
        binding = DialogFragmentMoreOptionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed fragment no longer holds the inflated views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // The host's flags: an option the order does not allow is not offered.
            tvCancel.visibility = if (arguments?.getBoolean(ALLOW_CANCEL_KEY, true) != false) View.VISIBLE else View.GONE
            tvEdit.visibility = if (arguments?.getBoolean(ALLOW_EDIT_KEY, true) != false) View.VISIBLE else View.GONE
            // The two listeners differ only in the number passed: 0 for cancel, 1 for edit.
            tvCancel.setOnClickListener(MoreOptionsClickListener(this@RecurringMoreOptionsFragment, 0))
            tvEdit.setOnClickListener(MoreOptionsClickListener(this@RecurringMoreOptionsFragment, 1))
        }
    }

    /**
     * Receives clicks on the edit and cancel options.
     */
    companion object {
        const val TAG = "RecurringMoreOptionsFragment"
        private const val STATUS_KEY = "status"
        private const val ALLOW_EDIT_KEY = "allowEdit"
        private const val ALLOW_CANCEL_KEY = "allowCancel"

        /** The sheet for an order of this status, offering edit and cancel as the order allows them. */
        fun newInstance(status: String?, allowEdit: Boolean, allowCancel: Boolean) =
            RecurringMoreOptionsFragment().apply {
                // The values go into the arguments Bundle so the flags survive the system
                // recreating the fragment.
                arguments = Bundle().apply {
                    putString(STATUS_KEY, status)
                    putBoolean(ALLOW_EDIT_KEY, allowEdit)
                    putBoolean(ALLOW_CANCEL_KEY, allowCancel)
                }
            }
    }

    interface OptionsClickLister {
        fun onEditClicked()
        fun onCancelClicked()
    }


}
