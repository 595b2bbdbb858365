/*
 * Builds the option lists for the four personal-data drop-downs: income level, investment
 * objective, occupation and source of fund. Each call returns a new ArrayList of SpinnerModel
 * pairs. The first value of each pair is a label resolved from the given context's string
 * resources, and the second is a fixed English value that does not vary with locale. Every list
 * ends with the field's own title and an empty value. The fragment hides that last entry from its
 * drop-down and records its index as size minus one, so new options must go before it, and moving
 * it would hide a real option instead.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.content.Context
import com.PellaTor.R
import com.pellator.domain.model.userProfile.SpinnerModel

object PersonalDataFields {
    fun incomeLevels(context: Context): ArrayList<SpinnerModel> {
        val incomeLevels = ArrayList<SpinnerModel>()
        // The first range is the only one written with < and no > prefix.
        incomeLevels.add(
            SpinnerModel(
                context.getString(R.string.below_ten_million), "< 10 million/year"
            )
        )

        incomeLevels.add(
            SpinnerModel(
                context.getString(R.string.ten_fifty_million), "\u003e 10 – 50 million/year"
            )
        )

        incomeLevels.add(
            SpinnerModel(
                context.getString(R.string.fifty_hundread_million),
                "\u003e 50 – 100 million/year"
            )
        )

        incomeLevels.add(
            SpinnerModel(
                context.getString(R.string.hundread_five_hundread_million),
                "\u003e 100 – 500 million/year"
            )
        )

        incomeLevels.add(
            SpinnerModel(
                context.getString(R.string.five_hundread_one_billion),
                "\u003e 500 million – 1 billion/year"
            )
        )

        incomeLevels.add(
            SpinnerModel(
                context.getString(R.string.one_billion), "\u003e 1 billion/ year"
            )
        )
        // This title entry has an empty value and must stay last.
        incomeLevels.add(
            SpinnerModel(
                context.getString(R.string.income_level), ""
            )
        )
        return incomeLevels
    }

    /**
     * Five objectives plus the title entry, six in all.
     */
    fun investmentObjectives(context: Context): ArrayList<SpinnerModel> {
        val investmentObjectives = ArrayList<SpinnerModel>()
        investmentObjectives.add(
            SpinnerModel(
                context.getString(R.string.obtain_the_advantage_of_price_difference),
                "Gain from price margin"
            )
        )

        investmentObjectives.add(
            SpinnerModel(
                context.getString(R.string.investment), "Investment"
            )
        )

        investmentObjectives.add(
            SpinnerModel(
                context.getString(R.string.speculation), "Speculation"
            )
        )

        investmentObjectives.add(
            SpinnerModel(
                context.getString(R.string.earned_income), "Obtain the revenue or income"
            )
        )

        // The R.string.others label is shared by three of these lists, each pairing it with the
        // same English value.
        investmentObjectives.add(
            SpinnerModel(
                context.getString(R.string.others), "Others"
            )
        )

        // This title entry has an empty value and must stay last.
        investmentObjectives.add(
            SpinnerModel(
                context.getString(R.string.investment_objective), ""
            )
        )
        return investmentObjectives
    }

    /**
     * Nine occupations plus the title entry, ten in all.
     */
    fun occupations(context: Context): ArrayList<SpinnerModel> {
        val occupations = ArrayList<SpinnerModel>()
        occupations.add(
            SpinnerModel(
                context.getString(R.string.student), "Student/Graduate Student/Post Graduate"
            )
        )

        occupations.add(
            SpinnerModel(
                context.getString(R.string.house_wife), "Housewife"
            )
        )

        occupations.add(
            SpinnerModel(
                context.getString(R.string.employers), "Entrepreneur"
            )
        )

        occupations.add(
            SpinnerModel(
                context.getString(R.string.servant), "Civil Servant"
            )
        )

        // The label comes from a single resource, while the fixed value names both the armed force
        // and the police.
        occupations.add(
            SpinnerModel(
                context.getString(R.string.army_police),
                "Indonesian National Armed Force/Indonesian National Police"
            )
        )

        occupations.add(
            SpinnerModel(
                context.getString(R.string.retirement), "Retirement"
            )
        )

        occupations.add(
            SpinnerModel(
                context.getString(R.string.teacher_lecturer), "Lecturer/Teacher"
            )
        )

        occupations.add(
            SpinnerModel(
                context.getString(R.string.private_employee), "Private Employee"
            )
        )

        occupations.add(
            SpinnerModel(
                context.getString(R.string.others), "Others"
            )
        )

        // This title entry has an empty value and must stay last.
        occupations.add(
            SpinnerModel(
                context.getString(R.string.occupation), ""
            )
        )
        return occupations
    }

    /**
     * Ten sources plus the title entry, eleven in all, which makes this the longest of the four
     * lists.
     */
    fun sourcesOfFund(context: Context): ArrayList<SpinnerModel> {
        val sourcesOfFund = ArrayList<SpinnerModel>()
        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.income), "Income"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.business_benifit), "Business Profit"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.interest_saving), "Saving interest"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.heritage), "Legacy"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.fund_from_parent_to_child),
                "Fund from parents or children"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.gift), "Grant"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.fund_of_spouse), "Fund from husband or wife"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.withdrawal), "Drawing"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.investment_income), "Investment gain"
            )
        )

        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.others), "Others"
            )
        )

        // This title entry has an empty value and must stay last.
        sourcesOfFund.add(
            SpinnerModel(
                context.getString(R.string.source_of_fund), ""
            )
        )
        // A new list is built on every call, so a caller that changes its copy does not affect
        // lists returned to other callers.
        return sourcesOfFund
    }
}
