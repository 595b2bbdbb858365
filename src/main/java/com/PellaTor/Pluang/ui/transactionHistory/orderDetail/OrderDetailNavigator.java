/*
 * Callbacks through which the order detail screen receives the loaded transaction details or an
 * error.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse;

public interface OrderDetailNavigator {

    void onDetailsLoaded(TransactionDetailsResponse detailsResponse);

    void onError(ErrorModel error);


}
