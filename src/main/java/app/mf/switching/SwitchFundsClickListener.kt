/*
 * Handles every tap on the mutual-fund switch screen, choosing the action from the integer type
 * given at construction rather than from the clicked view. Each branch reads and writes state held
 * on SwitchMutualFundsHomeActivity, such as the rounded balance, the chosen destination and the
 * switch product code, and hands work to the activity, its view model or new screens. Type 1
 * checks the entered amount against the minimum and the balance before asking for a switch review.
 * Type 4 fills and shows the product picker, whose done button is wired back to this class with
 * type 5, which lands in the else branch.
 */
package app.mf.switching

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountActivity
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.adapter.MfProductsAdapter
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchFundReviewRequest
import java.math.BigDecimal
import java.math.RoundingMode

class SwitchFundsClickListener(
    private val activity: SwitchMutualFundsHomeActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            3 -> activity.onBackPressed()
            0 -> {
                // Type 0 only closes the amount input when it is currently shown; a tap while it
                // is hidden does nothing.
                if (activity.isAmountInputShown) {
                    activity.hideAmountInput()
                }
            }
            1 -> {
                // A destination fund must be chosen first; without one the user is asked to pick
                // it and no amount checks run.
                if (activity.selectedAssetCode != null) {
                    // The balance is rounded to two decimals with half-even rounding and written
                    // back, so the equality test below compares against the rounded value; for
                    // example 1234.565 becomes 1234.56, and an entered 1234.56 then counts as the
                    // whole balance.
                    var totalBalance = BigDecimal.valueOf(activity.balance!!).setScale(2, RoundingMode.HALF_EVEN).toString()
                    activity.balance = totalBalance.toDouble()
                    // When no minimum is known this block is skipped entirely, so no message or
                    // request is produced.
                    activity.minAmountForSwitching?.let {
                        // The minimum check runs before the balance checks, so an amount below the
                        // minimum gets only the minimum-amount message, shown with grouped digits.
                        if (activity.getAmountValue() < it.toDouble()) {
                            Toast.makeText(
                                activity.application,
                                String.format(
                                    activity.getString(R.string.min_switch_amount),
                                    NumberFormatHelper.formatGroupedText(it.toString()),
                                ),
                                Toast.LENGTH_SHORT,
                            ).show()
                        } else {
                            // An amount exactly equal to the rounded balance is sent as FULL, a
                            // larger one is refused with a balance message, and a smaller one is
                            // sent as PARTIAL; loading is shown and the code is stored on the
                            // activity before the request is built.
                            if (activity.getAmountValue() == activity.balance!!) {
                                activity.showLoading()
                                activity.switchProductCode = "FULL"
                                activity.switchHomeViewModel.fetchSwitchReview(
                                    SwitchFundReviewRequest(
                                        activity.fundCode,
                                        activity.selectedAssetCode,
                                        activity.getAmountValue(),
                                        activity.switchProductCode,
                                    ),
                                )
                            } else if (activity.getAmountValue() > activity.balance!!) {
                                Toast.makeText(
                                    activity.application,
                                    activity.getString(R.string.you_do_not_have_enough_balance),
                                    Toast.LENGTH_SHORT,
                                ).show()
                            } else {
                                activity.showLoading()
                                activity.switchProductCode = "PARTIAL"
                                activity.switchHomeViewModel.fetchSwitchReview(
                                    SwitchFundReviewRequest(
                                        activity.fundCode,
                                        activity.selectedAssetCode,
                                        activity.getAmountValue(),
                                        activity.switchProductCode,
                                    ),
                                )
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        activity.application,
                        activity.getString(R.string.please_select_the_switching_destination),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            2 -> {
                BaseSingleButtonBottomSheetDialog(
                    activity,
                    activity.getString(R.string.available_units),
                    activity.getString(R.string.unit_available_for_switching),
                    "",
                ).show()
            }
            4 -> {
                // The activity's one full-screen dialog is reused, so its back button, header,
                // list and done button are set up again on every open, replacing earlier
                // listeners.
                activity.fullScreenDialog.apply {
                    setCancelable(true)
                    findViewById<AppCompatImageView>(R.id.back_iv).setOnClickListener {
                        this.dismiss()
                    }
                    findViewById<AppCompatTextView>(R.id.header_tv).text = activity.getString(R.string.choose_product)
                    val rvMfProducts = findViewById<RecyclerView>(R.id.rv_mf_products)
                    val emptyStateGroup = findViewById<Group>(R.id.empty_state_group)
                    val doneCta = findViewById<AppCompatButton>(R.id.btn_done)
                    // A missing fund list or category list counts as zero categories, which shows
                    // the empty state instead of the list.
                    val categoryCount = activity.fundListInfo?.assetCategories?.size ?: 0

                    if (categoryCount > 0) {
                        rvMfProducts.visibility = View.VISIBLE
                        emptyStateGroup.visibility = View.GONE
                        val linearLayoutManager = LinearLayoutManager(
                            context, LinearLayoutManager.VERTICAL,
                            false,
                        )
                        rvMfProducts.setNestedScrollingEnabled(false)
                        rvMfProducts.setHasFixedSize(true)
                        rvMfProducts.layoutManager = linearLayoutManager
                        rvMfProducts.itemAnimator = DefaultItemAnimator()
                        // fundListInfo is non-null here because categoryCount was above zero.
                        rvMfProducts.adapter = activity.fundListInfo?.let {
                            MfProductsAdapter(activity, activity, it)
                        }
                    } else {
                        rvMfProducts.visibility = View.GONE
                        emptyStateGroup.visibility = View.VISIBLE
                    }

                    // Type 5 matches no explicit branch, so the done button runs the else branch
                    // below.
                    doneCta.setOnClickListener(SwitchFundsClickListener(activity, 5))
                    this.show()
                }
            }
            else -> {
                // The buy amount screen needs both the fund constants and the current NAV; if
                // either is null the tap is ignored.
                if ((activity.assetHomeConstData != null) && (activity.currentNav != null)) {
                    activity.startActivity(
                        FundsBuyAmountActivity.createIntent(
                            activity,
                            activity.fundCode,
                            activity.assetHomeConstData!!.minInvestment,
                            activity.assetHomeConstData!!.cutOffTime?.buy?.sameDay,
                            activity.assetHomeConstData!!.cutOffTime?.buy?.nextDay,
                            activity.assetHomeConstData!!.fundSheet,
                            activity.assetHomeConstData!!.prospectus,
                            activity.assetHomeConstData!!.fundName,
                            activity.currency,
                            activity.assetHomeConstData!!.assetIcon,
                            activity.currentNav!!.toDouble(),
                        ),
                    )
                }
            }
        }
    }
}
