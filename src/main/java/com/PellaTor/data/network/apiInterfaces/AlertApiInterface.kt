/*
 * Declares the Retrofit endpoints for price alerts, notification settings and the notification
 * list; each one returns an RxJava Single that emits the parsed body or an error. Most bodies are
 * wrapped in BaseResponseNw. getNotificationSettings, updateNotificationSettings,
 * disableTelegramNotifications, getTelegramDeeplink and triggerPriceAlertNotification instead
 * parse their own types directly.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.data.annotation.Cacheable
import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.pellator.domain.model.notifications.NotificationCenterResponse
import com.pellator.domain.model.notifications.NotificationSettingsResponse
import com.pellator.domain.model.notifications.NotificationSettingsUpdateResponse
import com.pellator.domain.model.notifications.NotificationsSettingRequest
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import com.pellator.domain.model.priceAlert.DeletePriceAlertResponse
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import com.pellator.domain.model.priceAlert.PriceAlertListResponse
import com.pellator.domain.model.priceAlert.PriceAlertsItemResponse
import com.pellator.domain.model.priceAlert.UpdatePriceAlertRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AlertApiInterface {

    /**
     * A null assetCategory leaves that query parameter out of the URL entirely.
     */
    @GET("v3/price-alerts/list")
    fun getPriceAlertList(@Query("assetCategory") assetCategory: String?): Single<BaseResponseNw<PriceAlertListResponse>>

    @PUT("v3/price-alerts/language")
    fun updatePriceAlertLanguage(): Single<BaseResponseNw<PriceAlertLearnMoreResponse>>


    /**
     * Cacheable with its default time makes OfflineCacheInterceptor put a max-age on this request,
     * so the OkHttp cache may answer it.
     */
    @Cacheable()
    @GET("v3/price-alerts/learn-more")
    fun getPriceAlertLearnMore(): Single<BaseResponseNw<PriceAlertLearnMoreResponse>>

    @GET("v3/account/notification-setting")
    fun getNotificationSettings(): Single<NotificationSettingsResponse>

    @PATCH("v3/account/notification-setting")
    fun updateNotificationSettings(@Body request: NotificationsSettingRequest): Single<NotificationSettingsUpdateResponse>

    /**
     * Takes the same body type as updateNotificationSettings, but sends it with PUT to its own
     * path.
     */
    @PUT("v3/account/notification-setting/disableTelegram")
    fun disableTelegramNotifications(@Body request: NotificationsSettingRequest): Single<NotificationSettingsUpdateResponse>

    // ApiForNotificationsTelegram
    @GET("v3/account/notification-setting/telegram/deepLink")
    fun getTelegramDeeplink(): Single<NotificationsTelegramDeeplinkResponse>

    //ApiForPushNotification
    @GET("v3/account/notification-setting/push")
    fun getAccountPushNotification(): Single<BaseResponseNw<AccountPushNotificationRequest>>

    /**
     * The request body has the same type that the GET returns, so a fetched value can be changed
     * and sent back.
     */
    @PATCH("v3/account/notification-setting/push")
    fun updateAccountPushNotification(@Body request: AccountPushNotificationRequest): Single<BaseResponseNw<AccountPushNotificationRequest>>

    @POST("v3/price-alerts/create")
    fun createPriceAlert(@Body createPriceAlertRequest: CreatePriceAlertRequest?): Single<BaseResponseNw<PriceAlertsItemResponse>>

    /**
     * The id fills the {id} segment; for example, 42 gives v3/price-alerts/update/42.
     * deletePriceAlert builds its path the same way.
     */
    @PUT("v3/price-alerts/update/{id}")
    fun updatePriceAlert(
        @Path("id") id: Long,
        @Body request: UpdatePriceAlertRequest?
    ): Single<BaseResponseNw<PriceAlertsItemResponse>>

    @DELETE("v3/price-alerts/delete/{id}")
    fun deletePriceAlert(@Path("id") id: Long): Single<BaseResponseNw<DeletePriceAlertResponse>>

    /**
     * A GET whose reply is parsed as the settings-update type, not as an alert list.
     */
    @GET("v3/user/dailyPriceAlert")
    fun triggerPriceAlertNotification(): Single<NotificationSettingsUpdateResponse>

    /**
     * Each page of the notification center is a separate request, selected by the page query
     * value.
     */
    @GET("v4/mobile-app/home/notification")
    fun notificationListing(
        @Query("page") page: Int
    ): Single<BaseResponseNw<NotificationCenterResponse>>


}
