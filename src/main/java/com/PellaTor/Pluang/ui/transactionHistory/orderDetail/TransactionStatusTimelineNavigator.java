/*
 * Callbacks from TransactionStatusTimelineViewModel to the timeline screen: the loaded list of
 * status changes, or the error it produced.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse;

import java.util.List;

public interface TransactionStatusTimelineNavigator {
    void onTimelineLoaded(List<TransactionStatusTimelineDetailResponse> responseList);

    void onError(ErrorModel error);
}
