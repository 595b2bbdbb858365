/*
 * Routes taps on the one-time pocket input screen by type, reading all its state from the
 * fragment. Type 0 checks the entered amount and then requests review, shows a top-up dialog or
 * shows a maximum-buy toast. Type 1 goes back in the host activity. Any other type builds a
 * buying-power bottom sheet from the fragment's buyingPowerPopup data. Every branch does nothing
 * unless the fragment is added to an activity.
 */
package app.pocket

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.PellaTor.databinding.BottomPocketBuyingPowerPopupsBinding
import com.PellaTor.databinding.ItemPocketBuyingPowerPopupBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty
import com.pellator.Pluang.ui.pocket.PocketOneTimeInputFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.loadImage

class PocketOneTimeClickListener(
    val fragment: PocketOneTimeInputFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            0 -> {
                // Type 0 also requires the tapped view to be enabled, so a disabled button does
                // nothing.
                if (fragment.isAdded && fragment.activity != null && v.isEnabled) {
                    // USD amounts are checked against amount. Every other currency is checked
                    // against the buying power (amountValue) and then balance.
                    if (fragment.currency
                            ?.startsWith("USD") == true
                    ) {
                        // If either amountValue or parsedAmount is null, the tap is ignored.
                        // Otherwise the check is inclusive: with an amount of 50, an input of 50
                        // goes to review and 50.01 opens the top-up dialog.
                        if (fragment.amountValue != null && fragment.parsedAmount != null
                        ) {
                            if (fragment.getInputAmount() <= fragment.amount) {
                                fragment.requestOneTimeReview()
                            } else {
                                fragment.showTwoButtonDialog(
                                    fragment.getString(R.string.insuficient_balance_text),
                                    fragment.getString(R.string.do_you_want_to_top_up)
                                )
                            }
                        }
                    } else {
                        // A null buying power ignores the tap.
                        if (fragment.amountValue != null) {
                            // The comparison is inclusive. With a buying power of 100, an input of
                            // 100 goes to review and 101 opens the top-up dialog.
                            if (fragment.getInputAmount() <= fragment.amountValue!!) {
                                // Within buying power, the input is further capped by balance, and
                                // a balance of exactly 0.0 skips that cap. Example: with a buying
                                // power of 100 and a balance of 50, an input of 60 shows the toast
                                // and an input of 40 requests review.
                                if (fragment.balance != 0.0 && fragment.getInputAmount() > fragment.balance!!
                                ) {
                                    // The toast text is the maximum_buy_is string followed by the
                                    // fragment's label.
                                    Toast.makeText(
                                        fragment.activity,
                                        "${fragment.getString(R.string.maximum_buy_is)} ${fragment.label}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    fragment.requestOneTimeReview()
                                }
                            } else {
                                fragment.showTwoButtonDialog(
                                    fragment.getString(R.string.insuficient_balance_text),
                                    fragment.getString(R.string.do_you_want_to_top_up)
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                // The back press happens only when the host activity is a OneTimePocketBuyActivty.
                // Any other host is left alone.
                if (fragment.isAdded && fragment.activity != null) {
                    (fragment.activity as? OneTimePocketBuyActivty)?.let {
                        it.onBackPressed()
                    }
                }
            }
            else -> {
                if (fragment.isAdded && fragment.activity != null) {
                    // A null buyingPowerPopup means no sheet is built.
                    fragment.buyingPowerPopup?.let {
                        val bindings: BottomPocketBuyingPowerPopupsBinding =
                            BottomPocketBuyingPowerPopupsBinding.inflate(
                                LayoutInflater.from(fragment.requireActivity())
                            )

                        // The sheet is created before its heading, description and rows are filled
                        // in, and it is shown only after every row has been added.
                        val view = BaseBottomSheetDialog(fragment.requireActivity(), bindings)
                        it.title?.let { bindings.headingText.text = it }

                        it.description?.let { bindings.descText.text = it }

                        // Each row inflates its own item binding and is appended to itemsLayout in
                        // list order. Null rows leave the sheet with only its heading and
                        // description.
                        it.rows?.let {

                            for (i in 0 until it.size) {
                                val binding: ItemPocketBuyingPowerPopupBinding =
                                    ItemPocketBuyingPowerPopupBinding.inflate(
                                        LayoutInflater.from(
                                            fragment.requireContext()
                                        )
                                    )
                                it[i].apply {
                                    // An empty title or value makes that text view invisible
                                    // instead of setting its text.
                                    if (title.isNullOrEmpty()) binding.tvOne.setInvisible() else binding.tvOne.text =
                                        this.title
                                    if (value.isNullOrEmpty()) binding.tvTwo.setInvisible() else binding.tvTwo.text =
                                        this.value
                                    if (subtitle.isNullOrEmpty()) {
                                        // For an empty subtitle or subValue, the last row uses
                                        // setInvisible and earlier rows use hideView, so the last
                                        // row is treated differently.
                                        if (i == it.size - 1) binding.tvThree.setInvisible() else binding.tvThree.hideView()
                                    } else {
                                        binding.tvThree.text = this.subtitle
                                    }
                                    if (subValue.isNullOrEmpty()) {
                                        if (i == it.size - 1) binding.tvFour.setInvisible() else binding.tvFour.hideView()
                                    } else {
                                        binding.tvFour.text = this.subValue
                                    }

                                    // The icon loads with a transparent placeholder and no
                                    // animation. A null icon hides the image.
                                    icon?.let { url ->
                                        binding.ivSymbol.loadImage(url, android.R.color.transparent, animate = false)
                                        binding.ivSymbol.showView()
                                    } ?: binding.ivSymbol.hideView()
                                    // Only an explicit true shows the separator. False or null
                                    // hides it.
                                    if (showSeperator == true) binding.view.showView() else binding.view.hideView()
                                }

                                bindings.itemsLayout.addView(binding.root)
                            }
                        }

                        view.show()
                    }
                }
            }
        }
    }

}
