package app.pocket

import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketConfirmationBinding
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment
import com.pellator.Pluang.utils.showView

/**
 * The terms checkbox of the pocket confirmation: ticked, the swipe to complete is offered; unticked,
 * the prompt to tick it. Case 4 of the merged app.weldafen.observers.CheckedChangeDispatcher, moved
 * here as it stands.
 */
class PocketTncCheckedChangeListener(
    val firstRef: Any,
    val secondRef: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val binding = firstRef as FragmentPocketConfirmationBinding
        val fragmentRef = secondRef as PocketConfirmationFragment
        if (isChecked) {
            binding.swipeLayout.background = ContextCompat.getDrawable(
                fragmentRef.requireActivity(),
                R.drawable.background_primary_color_top_corner_24,
            )
            binding.swipeText.text =
                fragmentRef.getString(R.string.swipe_to_complete_text)
            binding.swipeText.setTextColor(
                ContextCompat.getColor(fragmentRef.requireActivity(), R.color.white),
            )
            binding.swipeToComplete.showView()
        } else {
            binding.swipeLayout.background = ContextCompat.getDrawable(
                fragmentRef.requireActivity(),
                R.drawable.background_grey_top_corner_24,
            )
            binding.swipeText.text =
                fragmentRef.getString(R.string.please_tick_checkbox)
            binding.swipeText.setTextColor(
                ContextCompat.getColor(fragmentRef.requireActivity(), R.color.gray9BA),
            )
            // INVISIBLE rather than GONE keeps the swipe control's space in the layout.
            binding.swipeToComplete.visibility = View.INVISIBLE
        }
    }
}
