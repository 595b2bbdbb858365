/*
 * Requests one transaction's status timeline through TransactionStatusTimelineUseCase and hands
 * the result to the navigator registered as its reference. A failure is first turned into an
 * ErrorModel by ErrorHelper.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse;
import com.pellator.domain.usecases.wallet.TransactionStatusTimelineUseCase;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class TransactionStatusTimelineViewModel extends BaseViewModel<TransactionStatusTimelineNavigator> {

    public final TransactionStatusTimelineUseCase useCase;

    public TransactionStatusTimelineViewModel(TransactionStatusTimelineUseCase useCase) {
        super();
        this.useCase = useCase;
    }

    public void getTransactionListApi(String type, long id) {
        // Inside the anonymous observer, this would mean the observer, so the view model is
        // captured here to reach its reference.
        final TransactionStatusTimelineViewModel model = this;
        useCase.execute(new DisposableSingleObserver<List<TransactionStatusTimelineDetailResponse>>() {
            @Override
            public void onSuccess(List<TransactionStatusTimelineDetailResponse> response) {
                // The callbacks are dropped when no reference is registered at that moment, so a
                // screen that has not registered gets nothing.
                if (model.getReference() != null) {
                    model.getReference().onTimelineLoaded(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (model.getReference() != null) {
                    model.getReference().onError(ErrorHelper.fromThrowable(e));
                }
            }
        }, new TransactionStatusTimelineUseCase.Params(type, id));
    }
}
