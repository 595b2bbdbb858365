package app.synorio.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.domain.model.synoRio.PromotionalTncRequest
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventRequest

/**Click listener for the prompt buttons on master home.
 * Case 0 accepts the promotional terms, any other case postpones the referral prompt.
 * @property [fragment] The UI Holder for this listener , it is the viewModel holder as well
 * */
class ReferralPromptClickListener(
        val anchor: AppCompatButton,
        val fragment: SynoRioFragment,
        val id: Int
) :
        View.OnClickListener
{

    override fun onClick(v: View?)
    {
        when (id)
        {
            0   ->
            {
                // Accepting only deactivates the anchor, and the anchor stays clickable, unlike on
                // the postpone path.
                anchor.isActivated = false
                val request = PromotionalTncRequest(
                        promotionalTnc = true
                )

                fragment
                        .viewModel
                        .postUserPromotionTnc(request)
            }

            else -> {
                val request = SynoRioNuxEventRequest("referLater")
                // The button is made unclickable and greyed, so further taps cannot send
                // referLater again.
                anchor.apply {
                    isClickable = false
                    isActivated = false
                    setTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor))
                }
                fragment.viewModel.sendNuxEvent(request)
                // The onboarding step is requested again right after referLater is sent.
                fragment.viewModel.fetchUserOnboardingStep()
            }
        }

    }
}
