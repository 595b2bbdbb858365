/*
 * Fetches the user's price-alert notification settings from AlertRepository as an RxJava Single.
 * The Params from create() carries no data, so nothing from it reaches the repository.
 */
package com.pellator.domain.usecases.notification;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.AlertRepository;

import io.reactivex.Single;

public class GetNotificationSettingsUseCase extends SingleUseCase {

    public final AlertRepository repository;

    public GetNotificationSettingsUseCase(PostExecutionThread postExecutionThread, AlertRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // The cast throws ClassCastException for a non-Params argument. A null argument passes,
        // because the value is never read afterwards.
        Params useCaseParams = (Params) o;
        return this.repository.getPriceAlertNotifications();
    }

    public static final class Params {

        private Params() {
        }

        public static Params create() {
            return new Params();
        }
    }
}
