/*
 * Requests a Telegram deeplink from AlertRepository as a Single. The Params built by create()
 * carries no data, so every call issues the same repository request.
 */
package com.pellator.domain.usecases.notification;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.AlertRepository;

import io.reactivex.Single;

public class GetTelegramDeeplinkUseCase extends SingleUseCase {

    public final AlertRepository repository;

    public GetTelegramDeeplinkUseCase(PostExecutionThread postExecutionThread, AlertRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params useCaseParams = (Params) o;
        return this.repository.getTelegramDeeplink();
    }

    public static final class Params {

        private Params() {
        }

        /**
         * Params has a private constructor, so create() is the only way to obtain an instance.
         */
        public static Params create() {
            return new Params();
        }
    }
}
