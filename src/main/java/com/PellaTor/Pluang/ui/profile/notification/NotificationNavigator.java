/*
 * Callbacks a notification screen implements for loaded settings, a Telegram deeplink response, a
 * request that finished with nothing to show, and an error.
 */
package com.pellator.Pluang.ui.profile.notification;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.notifications.NotificationSettingsResponseData;
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse;

public interface NotificationNavigator {

  void onSettingsLoaded(NotificationSettingsResponseData notificationSetting);

  void onTelegramDeeplink(NotificationsTelegramDeeplinkResponse notificationSetting);

  /**
   * Signals completion alone; no data is passed.
   */
  void onRequestFinished();

  void onError(ErrorModel errorModal);
}
