/*
 * Reacts to the radio groups of the fund simulation screen and writes each choice back into the
 * fragment's state. The tag picks the group. Tag 0 switches between investing by amount and by
 * goal, and wipes every entered amount and result. Tag 1 switches between monthly and one-time
 * investing, and refetches only when an amount has been typed. Any other tag sets the time frame
 * in years and redraws the graph from the responses already held. The fragment's fields are the
 * shared state here, and the listener reads and clears them in place.
 */
package app.mutualfunds.home

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.PellaTor.R
import com.PellaTor.databinding.FragmentFundHomeSimulationBinding
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeSimulationFragment
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class FundSimulationCheckedListener :
    RadioGroup.OnCheckedChangeListener {

    // Selects the radio group handled: 0 = amount/goal, 1 = monthly/once, otherwise time frame
    val tag: Int

    val binding: FragmentFundHomeSimulationBinding

    val fragment: FundHomeSimulationFragment

    /**
     * The two-argument form fixes the tag at 2, so this listener always handles the time frame
     * group.
     */
    constructor(binding: FragmentFundHomeSimulationBinding, fragment: FundHomeSimulationFragment) {
        this.tag = 2
        this.binding = binding
        this.fragment = fragment
    }

    constructor(fragment: FundHomeSimulationFragment, binding: FragmentFundHomeSimulationBinding, tag: Int) {
        this.tag = tag
        this.fragment = fragment
        this.binding = binding
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Local copy so the listener's binding is used inside the fragment scope
        val binding = this.binding
        when(tag){
            0 -> {
                fragment.run {
                    // Amount mode keeps the current monthly or one-time choice. Because isMonthly
                    // is nullable, a null value counts as one-time and gives AMOUNT_ONLY_ONCE.
                    if (checkedId == R.id.rb_amount) {
                        isByAmount = true
                        binding.run {
                            hideView(groupGoalTimeFrame)
                            showView(rgAmount)
                            amountLabel.text = getString(R.string.investment_amount)
                            investmentMode = if(isMonthly == true) "AMOUNT_MONTHLY" else "AMOUNT_ONLY_ONCE"
                        }

                    } else {
                        isByAmount = false
                        investmentMode = "GOAL"
                        binding.run {
                            amountLabel.text = getString(R.string.goal_amount)
                            hideView(rgAmount)

                        }
                    }
                    // Both modes then drop the chart highlight and every cached response, legend
                    // entry, profit total and amount. This leaves no figures from the previous
                    // mode on screen, and the field shows the hint again.
                    binding.run {
                        chart.invalidate()
                        chart.highlightValues(null)
                    }

                    responses = null

                    legendAdapter?.run {
                        this.responses = null
                        this.notifyDataSetChanged()
                    }

                    updateProfitTotal(null)
                    amountInput = null
                    goalAmount = null
                    monthlyAmount = null
                    onceAmount = null

                    binding.run {
                        etAmount.setText("")
                        etAmount.hint = getString(R.string.mf_simulation_et_hint)
                    }
                }
            }

            1 -> {
                fragment.run {
                    // A RadioGroup reports -1 when its check is cleared, and in that case nothing
                    // changes.
                    if (checkedId != -1) {
                        isMonthly = checkedId == R.id.rb_every_month
                        if(isMonthly == true){
                            investmentMode = "AMOUNT_MONTHLY"
                            // An amount already typed moves into the field for the new frequency
                            // and the other two amounts are nulled, so at most one of monthly,
                            // once and goal is set.
                            if(!amountInput.isNullOrEmpty()){
                                monthlyAmount = amountInput
                                onceAmount = null
                                goalAmount = null
                            }
                        }else{
                            investmentMode = "AMOUNT_ONLY_ONCE"
                            if(!amountInput.isNullOrEmpty()){
                                onceAmount = amountInput
                                goalAmount = null
                                monthlyAmount = null
                            }
                        }
                        binding.run {
                            chart.invalidate()
                            chart.highlightValues(null)
                            // An empty field returns from onCheckedChanged here, so no simulation
                            // is fetched and the keyboard is not hidden.
                            if (etAmount.text.isNullOrEmpty()) return
                            fetchSimulation()
                            activity?.run {
                                hideSoftKeyboard(this,
                                    etAmount
                                )
                            }
                        }

                    }
                }
            }

            else -> {
                fragment.run {
                    if (checkedId != -1) {
                        binding.run {
                            rgTimeFrame.check(checkedId)
                            // The year count comes from the checked button's trimmed text, e.g. "
                            // 5 " gives 5. Text that is not a whole number makes toInt throw.
                            timeFrameYears =
                                ((rgTimeFrame.findViewById<View>(checkedId) as RadioButton).text.trim() as String).toInt()
                            // Redraws only when responses are already present; otherwise only
                            // timeFrameYears changes.
                            responses?.let { setGraphData(checkedId, it) }
                            activity?.run {
                                hideSoftKeyboard(this, etAmount)
                            }
                        }
                    }
                }
            }
        }
    }
}
