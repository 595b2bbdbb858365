/*
 * Handles a click on an answer row for one questionnaire question and records the chosen option on
 * the questions fragment. questionIndex is fixed per instance and picks both the
 * questionOptionsList entry and the answer slot passed to putAnswer, while the clicked position
 * picks the answer within that entry. Indices 0 to 7 map one to one. Every other index, negative
 * included, uses entry 8 and slot 8 and also resets the last dropdown to its first row.
 */
package app.bratero

import android.view.View
import android.widget.AdapterView
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.BrateRoQuestionsFragment
import com.pellator.domain.model.brateRo.BrateRoQuestionsResponse

class QuestionOptionClickListener(
    val questionOptionsList: List<Any?>,
    val questionsFragment: BrateRoQuestionsFragment,
    val questionIndex: Int
) : AdapterView.OnItemClickListener {
    /**
     * position indexes the answers list directly, so the list must have at least position + 1
     * entries, or get throws IndexOutOfBoundsException.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (questionIndex) {
            0 -> {
                questionOptionsList[0].let {
                    // The cast throws if the entry is not an BrateRoQuestionsResponse. The
                    // list must hold at least questionIndex + 1 entries, or 9 for the last
                    // question.
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    // Safe calls here let a null answers list or a null answer skip putAnswer
                    // without throwing.
                    val option = spinnerAdapter.answers?.get(position)?.option
                    if (option != null) {
                        questionsFragment.putAnswer(0, option)
                    }
                }
            }
            1 -> {
                questionOptionsList[1].let {
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    // answers must be non-null here, while a null answer at position is skipped.
                    val option = spinnerAdapter.answers!![position]?.option
                    if (option != null) {
                        questionsFragment.putAnswer(1, option)
                    }
                }
            }
            2 -> {
                questionOptionsList[2].let {
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    // From this branch on, both answers and the answer at position must be
                    // non-null, or !! throws NullPointerException.
                    val option = spinnerAdapter.answers!![position]!!.option
                    if (option != null) {
                        questionsFragment.putAnswer(2, option)
                    }
                }
            }
            3 -> {
                questionOptionsList[3].let {
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    val option = spinnerAdapter.answers!![position]!!.option
                    if (option != null) {
                        questionsFragment.putAnswer(3, option)
                    }
                }
            }
            4 -> {
                questionOptionsList[4].let {
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    val option = spinnerAdapter.answers!![position]!!.option
                    if (option != null) {
                        questionsFragment.putAnswer(4, option)
                    }
                }
            }
            5 -> {
                questionOptionsList[5].let {
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    val option = spinnerAdapter.answers!![position]!!.option
                    if (option != null) {
                        questionsFragment.putAnswer(5, option)
                    }
                }
            }
            6 -> {
                questionOptionsList[6].let {
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    val option = spinnerAdapter.answers!![position]!!.option
                    if (option != null) {
                        questionsFragment.putAnswer(6, option)
                    }
                }
            }
            7 -> {
                questionOptionsList[7].let {
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    val option = spinnerAdapter.answers!![position]!!.option
                    if (option != null) {
                        questionsFragment.putAnswer(7, option)
                    }
                }
            }
            else -> {

                // Reached for any questionIndex outside 0 to 7.
                questionOptionsList[8].let {
                    val spinnerAdapter = it as BrateRoQuestionsResponse
                    // The reset happens on each click, before the option is read; the option still
                    // comes from the clicked position.
                    questionsFragment.binding!!.lastQuestionDropdown.setSelection(0)
                    val option = spinnerAdapter.answers!![position]!!.option
                    if (option != null) {
                        // A null option leaves slot 8 as it was.
                        questionsFragment.putAnswer(8, option)
                    }
                }
            }
        }
    }
}
