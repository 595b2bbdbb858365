/*
 * Declares the callbacks through which results reach the bank-transfer buy screen: fund detail,
 * transaction detail, buy/sell response, order-processing info, transfer instructions and errors.
 * Each one takes a single model object and returns nothing, so an implementer can only react to
 * what it is given.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse;
import com.pellator.domain.model.assets.mutualFunds.FundDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails;
import com.pellator.domain.model.assets.mutualFunds.FundTransactionDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.VATransferInstructions;

public interface FundsBuyBankNavigator {

    void showFundDetail(FundDetailResponse fundDetail);

    void showFundTransactionDetail (FundTransactionDetailResponse fundTransactionDetail);

    void showFundBuySellResponse(FundBuySellResponse buyResponse);

    void showFundOrderProcessingInfo(FundOrderProcessingInfoDetails orderProcessingInfo);

    void showError(ErrorModel error);

    void showVATransferInstructions(VATransferInstructions transferInstructions);
}
