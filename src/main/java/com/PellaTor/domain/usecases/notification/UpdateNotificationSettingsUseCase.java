/*
 * Saves notification settings for one channel through AlertRepository, choosing the repository
 * call by the channel name in Params. Both branches send the same NotificationsSettingRequest;
 * only the target method differs.
 */
package com.pellator.domain.usecases.notification;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.notifications.NotificationsSettingRequest;
import com.pellator.domain.repository.AlertRepository;

import io.reactivex.Single;

public class UpdateNotificationSettingsUseCase
        extends SingleUseCase {

    public final AlertRepository repository;

    public UpdateNotificationSettingsUseCase(PostExecutionThread postExecutionThread, AlertRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // A null argument or a null channel throws NullPointerException, because equalsIgnoreCase
        // is called on channel directly.
        Params useCaseParams = (Params) o;
        // The telegram channel is switched off through its own endpoint
        if (useCaseParams.channel.equalsIgnoreCase("telegram"))
            return this.repository.disableTelegramNotifications(useCaseParams.request);
        else return this.repository.updateNotificationSettings(useCaseParams.request);
    }

    /**
     * Params pairs the request with a channel name. For example, "Telegram" and "TELEGRAM" both
     * route to disableTelegramNotifications, while any other value goes to
     * updateNotificationSettings.
     */
    public static final class Params {

        public final NotificationsSettingRequest request;
        public final String channel;

        public Params(NotificationsSettingRequest request, String channel) {
            this.request = request;
            this.channel = channel;

        }
    }
}
