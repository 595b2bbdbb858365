/*
 * Reacts to observed emissions for a crypto wallet tab, pushing them into the fragment's view
 * binding and state fields. One class serves two streams, selected by the constructor's type
 * value. Wallet-detail UI states decide whether the wallet content, the empty state or neither is
 * visible. User emissions set the fragment's KYC and EDD flags. All shared state lives on the
 * fragment: this observer writes walletDetails, isKycVerified, isEddRequested and isKycRejected,
 * and reads isBalanceHidden. View changes happen only inside isAdded checks.
 */
package app.elnolix

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.mapper.ViewUtils
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.crypto.CryptoWalletTabFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.crypto.CryptoWalletDetailsResponse

/**
 * The fragment must expose its binding and the mutable fields written below, and type must match
 * the kind of object the observed source emits, because each branch casts t without checking its
 * class first.
 */
class CryptoWalletObserver(val fragment: CryptoWalletTabFragment, val type: Int) : Observer<Any?> {
    // Type 0 observes the crypto wallet details state, any other type observes the user profile.
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // A null emission passes this nullable cast but matches none of the state
                // branches, so nothing changes; a non-null object that is not a UIState makes the
                // cast throw.
                val uiState: UIState<*>? = t as UIState<*>?
                if (uiState is UIState.Success<*>) {
                    // A Success carrying a null value falls through to the final return without
                    // touching any view or field.
                    val it = uiState.value as CryptoWalletDetailsResponse?
                    if (it != null) {
                        if (fragment.isAdded) {
                            val binding = fragment.binding
                            app.crypto.overview.ViewUtils.startShimmer(
                                binding.cryptoWalletDetailsShimmer,
                                "cryptoWalletDetailsShimmer",
                                binding.cryptoWalletDetailsShimmer
                            )
                            binding.nsvCryptoTab.showView()
                            binding.layoutNoCrypto.root.showView()
                        }
                        val binding = fragment.binding
                        // The response is stored on the fragment before the activity and isAdded
                        // check, so the latest details are kept even when no views are updated.
                        fragment.walletDetails = it
                        if (fragment.activity != null && fragment.isAdded) {
                            val spotAccountDetails = it.spotAccountDetails
                            val emptyStateLayout = binding.layoutNoCrypto
                            // The populated layout is used only when spot details exist and
                            // isEmptyBalance is false; for example, details with isEmptyBalance
                            // true fall through to the empty-state code further down.
                            if (spotAccountDetails != null && !it.spotAccountDetails!!.isEmptyBalance) {
                                binding.nsvCryptoTab.showView()
                                emptyStateLayout.root.hideView()
                                binding.clBalance.showView()
                                // A missing quantity or value shows as blank text instead of the
                                // literal "null".
                                binding.balanceText.text = it.quantity ?: ""
                                binding.totalText.text = it.currentValue ?: ""
                                val spotAccountDetails1 = it.spotAccountDetails
                                val walletItem = fragment.binding.walletItem
                                if (spotAccountDetails1 != null) {
                                    walletItem.root.showView()
                                    walletItem.walletTitleText.text =
                                        spotAccountDetails1.title ?: ""
                                    walletItem.walletValueText.text =
                                        spotAccountDetails1.currentValue ?: ""
                                    // The image load is skipped for a null or empty icon, so the
                                    // icon view keeps whatever it showed before.
                                    if (!spotAccountDetails1.icon.isNullOrEmpty()) {
                                        ImageHelper.loadImage(
                                            fragment.activity,
                                            spotAccountDetails1.icon,
                                            walletItem.walletIcon,
                                            R.color.graycc
                                        )
                                    }
                                    // The deposit flag drives the cash-out container, which is
                                    // given the receive icon and label here.
                                    if (spotAccountDetails1.isDepositEnabled) {
                                        walletItem.consCashOut.showView()
                                        walletItem.cashOutIcon.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                fragment.requireContext(),
                                                R.drawable.ic_receive
                                            )
                                        )
                                        walletItem.receiveText.text =
                                            fragment.getString(R.string.receive)
                                    } else {
                                        walletItem.consCashOut.hideView()
                                    }
                                    // The move action is hidden for this wallet whatever the flags
                                    // say.
                                    walletItem.consMove.hideView()
                                    // The withdraw flag drives the top-up container, which is
                                    // given the send icon and label.
                                    if (spotAccountDetails1.isWithdrawEnabled) {
                                        walletItem.consTopUp.showView()
                                        walletItem.sendIcon.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                fragment.requireContext(),
                                                R.drawable.ic_send
                                            )
                                        )
                                        walletItem.sendText.text = fragment.getString(R.string.send)
                                    } else {
                                        walletItem.consTopUp.hideView()
                                    }
                                    val yesterdayPnl = spotAccountDetails1.yesterdayPnl
                                    val ivPendingBalance = walletItem.ivPendingBalance
                                    val tvPendingBalance = walletItem.tvPendingBalance
                                    val tvPendingBalanceValue = walletItem.tvPendingBalanceValue
                                    // With a PnL entry, its label is always shown, and either the
                                    // masking icon or the value is shown depending on
                                    // isBalanceHidden; without one, all three views go to GONE.
                                    yesterdayPnl?.let {
                                        tvPendingBalance.showView()
                                        if (fragment.isBalanceHidden) {
                                            ivPendingBalance.showView()
                                            tvPendingBalanceValue.hideView()
                                        } else {
                                            ivPendingBalance.hideView()
                                            tvPendingBalanceValue.showView()
                                        }
                                        // Text and value are set even when the value view is
                                        // hidden, so toggling balance visibility later only needs
                                        // a visibility change.
                                        tvPendingBalance.text = yesterdayPnl.text
                                        tvPendingBalanceValue.text = yesterdayPnl.value
                                        tvPendingBalanceValue.setTextColor(Color.parseColor(yesterdayPnl.color))
                                    } ?: setVisibilityOnViews(
                                        View.GONE,
                                        ivPendingBalance,
                                        tvPendingBalance,
                                        tvPendingBalanceValue
                                    )
                                } else {
                                    walletItem.root.hideView()
                                }
                                val cuanSection = binding.cryptoCuanLayout
                                val cuanBanner = binding.cryptoCuanLayoutActive
                                // The same response goes to bindCuanBanner as in the empty-state
                                // path, but with the banner views from the populated layout.
                                fragment.bindCuanBanner(it, cuanSection, cuanBanner)
                                // Returning here keeps the empty-state code below from overriding
                                // the populated layout.
                                return
                            }
                            binding.nsvCryptoTab.hideView()
                            emptyStateLayout.root.showView()
                            val secondaryButton = emptyStateLayout.btnReceive
                            // The receive button shows only when spot details exist and deposits
                            // are enabled; for example, null details or isDepositEnabled false
                            // both hide it.
                            if (it.spotAccountDetails != null && (it.spotAccountDetails == null || it.spotAccountDetails!!.isDepositEnabled)) {
                                secondaryButton.showView()
                            } else {
                                secondaryButton.hideView()
                            }
                            val cuanSection = emptyStateLayout.emptyCryptoCuanLayout
                            val cuanBanner = emptyStateLayout.emptyCryptoCuanLayoutActive
                            // The empty-state layout has its own banner pair, so the banner
                            // appears inside whichever layout is visible.
                            fragment.bindCuanBanner(it, cuanSection, cuanBanner)
                            return
                        }
                        return
                    }
                    return
                } else if (uiState is UIState.Error<*>) {
                    // On error, both the content scroll view and the empty state are hidden, so
                    // neither appears with old data.
                    if (fragment.isAdded) {
                        val binding = fragment.binding
                        app.crypto.overview.ViewUtils.startShimmer(
                            binding.cryptoWalletDetailsShimmer,
                            "cryptoWalletDetailsShimmer",
                            binding.cryptoWalletDetailsShimmer
                        )
                        binding.nsvCryptoTab.hideView()
                        binding.layoutNoCrypto.root.hideView()
                        return
                    }
                    return
                } else if (uiState is UIState.Loading<*> && fragment.isAdded) {
                    val binding = fragment.binding
                    // Clearing isRefreshing ends any pull-to-refresh indicator when a new load
                    // begins.
                    binding.innerRefreshLayout.isRefreshing = false
                    app.crypto.overview.ViewUtils.stopShimmer(
                        binding.cryptoWalletDetailsShimmer,
                        "cryptoWalletDetailsShimmer",
                        binding.cryptoWalletDetailsShimmer
                    )
                    binding.nsvCryptoTab.hideView()
                    binding.layoutNoCrypto.root.hideView()
                    return
                }
            }
            else -> {
                // The user branch does not check the fragment's lifecycle because it only writes
                // plain fields, not views.
                if (t != null) {
                    val user = t as User?
                    fragment.isKycVerified = user!!.bappebtiKycStatus != null && user.bappebtiKycStatus.equals("VERIFIED", true)
                    // Either REQUESTED or PENDING counts as an EDD request, in any letter case;
                    // any other value or null gives false.
                    fragment.isEddRequested = user.eddStatus != null && (user.eddStatus.equals("REQUESTED", ignoreCase = true) || user.eddStatus.equals("PENDING", ignoreCase = true))
                    // isKycRejected is copied straight from showBasicAdditionalInfoPage, with no
                    // status string involved.
                    fragment.isKycRejected = user.showBasicAdditionalInfoPage
                    return
                } else {
                    // A null user resets only these two flags; isKycRejected keeps the value from
                    // the last non-null user.
                    fragment.isKycVerified = false
                    fragment.isEddRequested = false
                    return
                }
            }
        }
    }
}
