/*
 * Builds the NavDirections objects that take the investor-profile result screen to the
 * risk-profile explainer. Each data class pairs a fixed action id with a Bundle that is built
 * fresh on every getArguments call. The companion factories leave enableRepeatTest at false.
 * Because that field is a var, a caller can switch it on before passing the directions to the
 * NavController.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.PellaTor.R
import com.pellator.domain.model.brateRo.BrateRoRequest

/**
 * The navigation directions from the investor-profile result screen to the risk-profile explainer,
 * in the shape the navigation plug-in generates: one class per action carrying its arguments.
 */
class InvestorsProfileResultFragmentDirections private constructor() {

    data class ActionResultToExplainer(
        val action: MutualFundAction,
        val brateRoScore: BrateRoScore?,
        val answerRequest: BrateRoRequest?,
        var enableRepeatTest: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_result_to_explainer

        override fun getArguments(): Bundle = Bundle().apply {
            putSerializable("action", action)
            // Only the score's riskProfile string is passed on, not the score object; a null score
            // stores a null string under the key.
            putString("riskProfile", brateRoScore?.riskProfile)
            putSerializable("answerRequest", answerRequest)
            putBoolean("enableRepeatTest", enableRepeatTest)
        }
    }

    data class ActionInvestorsProfileResultFragmentToRiskProfileExplainerFragment(
        val riskProfile: String,
        val fromResult: Boolean,
        var enableRepeatTest: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_investorsProfileResultFragment_to_riskProfileExplainerFragment

        /**
         * Unlike the action above, this one takes the risk profile as a non-null string plus a
         * fromResult flag, and passes no answers.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("riskProfile", riskProfile)
            putBoolean("fromResult", fromResult)
            putBoolean("enableRepeatTest", enableRepeatTest)
        }
    }

    companion object {
        /**
         * Neither factory takes enableRepeatTest; set the var on the returned object to send true.
         */
        fun actionResultToExplainer(
            action: MutualFundAction,
            brateRoScore: BrateRoScore?,
            answerRequest: BrateRoRequest?
        ) = ActionResultToExplainer(action, brateRoScore, answerRequest)

        fun actionInvestorsProfileResultFragmentToRiskProfileExplainerFragment(
            riskProfile: String,
            fromResult: Boolean
        ) = ActionInvestorsProfileResultFragmentToRiskProfileExplainerFragment(riskProfile, fromResult)
    }
}
