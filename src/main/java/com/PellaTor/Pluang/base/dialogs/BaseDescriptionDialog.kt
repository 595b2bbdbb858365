/*
 * Full-screen dialog that lists two sets of content in vertical RecyclerViews: how-it-works steps
 * and question entries. All wiring happens in the constructor, and the dialog offers no way to
 * swap the data afterwards.
 */
package com.pellator.Pluang.base.dialogs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCreateInstallmentActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.DescriptionDialogAdapter
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.DescriptionDialogHowItWorkAdapter
import com.pellator.domain.model.assets.KeyValueModel
import com.pellator.domain.model.assets.gold.eldaVel.HowITWorksModel

class BaseDescriptionDialog(
    activity: EldaVelCreateInstallmentActivity?,
    howItWorksData: List<HowITWorksModel>,
    questionData: List<KeyValueModel>
) : BaseFullScreenDialog(activity, R.layout.dialog_discription_questions_layout) {
    init {

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two lists at once.
        val layoutManagerForQuestions =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        val layoutManagerForHowItWork =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )


        // Both ids must be in the dialog's content. A missing view gives null, and assigning null
        // to these non-null types throws.
        val questions_rv: RecyclerView = findViewById(R.id.questions_rv)

        val rv_how_it_work: RecyclerView = findViewById(R.id.rv_how_it_work)

        questions_rv.layoutManager = layoutManagerForQuestions
        rv_how_it_work.layoutManager = layoutManagerForHowItWork

        // questionData feeds the questions list and howItWorksData feeds the steps list. Each
        // adapter is built for its own model type.
        val descriptionDialogAdapter =
            DescriptionDialogAdapter(questionData)
        val descriptionDialogHowItWorkAdapter =
            DescriptionDialogHowItWorkAdapter(howItWorksData)

        questions_rv.adapter = descriptionDialogAdapter
        rv_how_it_work.adapter = descriptionDialogHowItWorkAdapter

    }
}
