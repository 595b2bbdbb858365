/*
 * Turns the response to WalletViewModel.getUserVirtualAccounts into the flat, mixed list of
 * TopUpType markers and BankAndEWalletItem rows held in viewModel.topUpItems. It then publishes
 * that list as TopUpMethodsData, together with the response's KYC and fee fields. Sections are
 * appended in a fixed order: voucher header, direct-transfer block, banks, then e-wallets.
 * gopayEnabled decides which e-wallet row gets its flag set.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.topUp.TopUpType
import com.pellator.domain.model.wallet.topUp.virtualAccount.BankAndEWalletItem
import com.pellator.domain.model.wallet.topUp.virtualAccount.TopUpMethodsData
import com.pellator.domain.model.wallet.topUp.virtualAccount.VirtualAccountResponse
import io.reactivex.observers.DisposableSingleObserver

class GetUserVirtualAccountsObserver(private val viewModel: WalletViewModel,val gopayEnabled : Boolean) :
    DisposableSingleObserver<VirtualAccountResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.virtualAccountsState)
    }

    override fun onSuccess(t: VirtualAccountResponse) {
        // Clearing first keeps rows from an earlier call out. itemsList is the same list object,
        // so the Success published below holds viewModel.topUpItems itself, and a later call's
        // clear() empties it too.
        viewModel.topUpItems.clear()
        val itemsList: ArrayList<Any> = viewModel.topUpItems
        itemsList.add(0, TopUpType.VOUCHERHEADER)
        // A non-null directTransfer adds three markers; its value is read again only as
        // getDirectTransfer() for TopUpMethodsData.
        t?.data?.getDirectTransfer()?.let { directTransfer ->
            itemsList.add(itemsList.size, TopUpType.BCAHEADER)
            itemsList.add(itemsList.size, TopUpType.BCAROWITEM)
            itemsList.add(itemsList.size, TopUpType.DIVIDER)
        }
        // A non-null banks list always gets its header and closing divider, even when it is empty;
        // two banks give BANKHEADER, row, row, DIVIDER.
        t?.data?.banks?.let { transactionDetailItems ->

            itemsList.add(itemsList.size, TopUpType.BANKHEADER)
            t?.data?.banks?.forEach { bankData ->

                itemsList.add(
                    BankAndEWalletItem(
                        bankData.name,
                        bankData.icon,
                        bankData.title,
                        null,
                        bankData.bannerDescription,
                        bankData.instructionsTitle,
                        bankData.instructionsSubTitle,
                        false,
                        null,
                        bankData.transferFromBanks,
                        bankData.listType
                    )
                )

            }
            itemsList.add(itemsList.size, TopUpType.DIVIDER)
        }
        t?.data?.eWallets?.let { transactionDetailItems ->

            itemsList.add(itemsList.size, TopUpType.WALLETHEADER)
            t?.data?.eWallets?.forEach { eWallet ->
                val (name, logo) = eWallet
                // E-wallets with a null name are dropped. The eighth constructor argument is true
                // only for a name equal to GOPAY (ignoring case) while gopayEnabled is set.
                name?.let{
                    itemsList.add(
                        if(name.equals("GOPAY",ignoreCase = true)&& gopayEnabled){
                            BankAndEWalletItem(
                                name,
                                logo,
                                null,
                                null,
                                null,
                                null,
                                null,
                                true,
                                null,
                                null,
                                null
                            )
                        }else{
                            BankAndEWalletItem(
                                name,
                                logo,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null
                            )
                        }
                    )
                }
            }
            // The top-up methods are only published when the response lists e-wallets.
            t.data?.let{
                // Example: directTransfer present, one bank, e-wallets [GoPay, X] and gopayEnabled
                // true give VOUCHERHEADER, BCAHEADER, BCAROWITEM, DIVIDER, BANKHEADER, bank,
                // DIVIDER, WALLETHEADER, GoPay(true), X(false). Without e-wallets,
                // virtualAccountsState keeps what getUserVirtualAccounts last set.
                val data = TopUpMethodsData(
                    bankVaKycRequired = it.bankVaKycRequired,
                    eWalletsKycRequired = it.eWalletsKycRequired,
                    kycPopupInfo = it.kycPopupInfo,
                    topUpMethodsList = itemsList,
                    bankVaFee = it.bankVaFee,
                    eWalletFee = it.eWalletFee,
                    directTransfer = it.getDirectTransfer()
                )
                viewModel.virtualAccountsState.value = UIState.Success(data)
            }
        }

    }


}
