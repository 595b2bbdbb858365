/*
 * Handles clicks on the questions fragment by action code: 0 turns the fragment's answersMap into
 * a request stored on the fragment, shows loading and asks the view model for the user score;
 * other codes go back.
 */
package app.bratero

import android.view.View
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.BrateRoQuestionsFragment
import com.pellator.domain.model.brateRo.BrateRoQuestionOptions
import com.pellator.domain.model.brateRo.BrateRoRequest

class BrateRoClickListener(
        private val fragment: BrateRoQuestionsFragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val answerRequest = BrateRoRequest()
                fragment.answerRequest = answerRequest
                val answerList = mutableListOf<BrateRoQuestionOptions>()

                fragment.answersMap.forEach {
                    answerList.add(BrateRoQuestionOptions().apply {
                        // Each map entry becomes one option, with its key turned into text.
                        questionId = "${it.key}"
                        answerId = it.value
                    })
                }
                answerRequest.answers = answerList

                (fragment.activity as? BaseAppCompatActivity)?.showLoading()

                // Reads back the same request object stored above, which now holds the answer
                // list.
                fragment.viewModel.getUserScore(fragment.answerRequest)
            }

            else -> {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
