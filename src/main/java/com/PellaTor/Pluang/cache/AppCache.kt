/*
 * Applies a server-sent cache invalidation when the response carries an update time newer than the
 * one saved in app preferences. It clears whichever caches the response flags: Glide memory and
 * disk image caches, chosen or all preference keys, local database tables named by endpoint
 * strings, and the Retrofit cache. It then saves the response's time. Disk cache deletion runs as
 * delayed WorkManager work, and table deletions are built as Singles and run through the local
 * database use case. The saved time is the only state carried between calls, and it makes a
 * repeated response with the same time do nothing.
 */
package com.pellator.Pluang.cache

import androidx.lifecycle.LifecycleOwner
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.workManager.GlideDiskCacheDeleteWorker
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.data.utils.CacheUtils
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.AppCacheDataResponse
import com.pellator.domain.usecases.AppCacheUseCase
import com.pellator.domain.usecases.DeleteGoldKeyStatsObserver
import java.util.concurrent.TimeUnit
import app.ui.DiskCacheDeleteObserver

/**
 * Keeps no fields beyond the injected helpers; applyResponse both reads and writes the last
 * applied time through preferenceHelper.
 */
class AppCache(
    val appCacheUseCase: AppCacheUseCase,
    val preferenceHelper: SharedPreferenceHelper,
    val workManager: WorkManager
) {

    /**
     * A null response does nothing. Call on the main thread when memory clearing or lifecycle
     * observation may happen, since Glide's clearMemory and LiveData observe both require it. The
     * lifecycleOwner only decides whether disk deletion is observed, not whether its work is
     * enqueued.
     */
    fun applyResponse(
        getAppCacheDataResponse: AppCacheDataResponse?,
        lifecycleOwner: LifecycleOwner?
    ) {
        getAppCacheDataResponse?.let {
            val lastUpdatedTimeKey =
                preferenceHelper.appPreference.getPreferences().getLong(
                    preferenceHelper.appPreference.appCacheLastUpdatedTimeKey,
                    CacheConsts.defaultValue.toLong()
                )
            // The strict comparison gates every step. With 0 stored and a response time of 1700, 0
            // < 1700 applies the response and saves 1700; the same response later gives 1700 <
            // 1700, which is false, so it is skipped. A null response time counts as 0, so it is
            // skipped whenever the stored time is 0 or more.
            if (lastUpdatedTimeKey < (getAppCacheDataResponse.updatedTimeInLong
                    ?: CacheConsts.defaultValue.toLong())
            ) {
                // The outer isImageCacheDelete flag must be true and imageCacheData non-null
                // before the memory and disk flags are even checked; the preference and local
                // blocks below follow the same two-level pattern.
                if (getAppCacheDataResponse.isImageCacheDelete) {
                    getAppCacheDataResponse.imageCacheData?.apply {
                        if (isMemoryCacheDelete) {
                            Glide.get(MainApplication.instance).clearMemory()
                        }
                        if (isDiskCacheDelete) {
                            // Disk deletion is deferred by 20000 ms (20 seconds) as one-time work,
                            // and it is enqueued even when no lifecycleOwner is given, in which
                            // case it simply goes unobserved.
                            val diskCacheDeleteRequest =
                                OneTimeWorkRequestBuilder<GlideDiskCacheDeleteWorker>().setInitialDelay(
                                    20000L,
                                    TimeUnit.MILLISECONDS
                                ).build()
                            workManager.enqueue(diskCacheDeleteRequest)
                            lifecycleOwner?.let {
                                workManager.getWorkInfoByIdLiveData(diskCacheDeleteRequest.id)
                                    .observe(it, DiskCacheDeleteObserver())
                            }
                        }
                    }
                }
                if (getAppCacheDataResponse.isPrefDelete) {
                    getAppCacheDataResponse.prefCacheData?.apply {
                        if (isAppPrefCacheDelete) {
                            // Null entries are skipped, and each key is removed with its own edit
                            // and asynchronous apply.
                            appPrefKeyList?.forEach {
                                it?.let {
                                    preferenceHelper.appPreference.getPreferences().edit()
                                        .remove(it)
                                        .apply()
                                }
                            }
                        }
                        if (isSharedPrefCacheDelete) {
                            sharePrefKeyList?.forEach {
                                // The key NdkData reports as the access-token key is never removed
                                // here, even if the server lists it; returning from forEach skips
                                // only that one entry.
                                if (it == NdkData.getAccessTokenKey()) return@forEach
                                it?.let {
                                    preferenceHelper.samplePreference.sharedPreferences.edit()
                                        .remove(it)
                                        .apply()
                                }
                            }
                        }
                        // This runs after the per-key removals, so it wins when both are set. It
                        // also erases the saved update time, which the final step writes back.
                        if (isAllAppPrefCacheDelete) {
                            preferenceHelper.appPreference.getPreferences().edit().clear().apply()
                        }
                        if (isAllSharedPrefCacheDelete) {
                            preferenceHelper.samplePreference.apply {
                                // Language and access token are read before clearing so they
                                // survive. The commit blocks until the clear is written, and a
                                // fresh editor is assigned before the setters restore the two
                                // values.
                                val language = getLanguage()
                                val accessToken = getAccessToken()
                                sharedPreferences.edit().clear().commit()
                                editor = sharedPreferences.edit()
                                setAccessToken(accessToken)
                                setLanguage(language)
                            }
                        }
                    }
                }
                if (getAppCacheDataResponse.isLocalCacheDelete) {
                    getAppCacheDataResponse.localCacheData?.apply {
                        androidDataList?.forEach {
                            // Each known endpoint string deletes one local table by wrapping the
                            // repository call with buildSingle and running it through execute with
                            // a DeleteGoldKeyStatsObserver; null or unknown strings match no
                            // branch and are ignored.
                            when (it) {

                                "fund/key-stats" -> {
                                    appCacheUseCase.localDatabaseUseCase.execute(appCacheUseCase.localDatabaseUseCase.buildSingle(appCacheUseCase.localDatabaseUseCase.localDatabaseRepository.deleteKeyStatsTableFromLocal()), DeleteGoldKeyStatsObserver())
                                }

                                "fund/similar-assets" -> {
                                    appCacheUseCase.localDatabaseUseCase.execute(appCacheUseCase.localDatabaseUseCase.buildSingle(appCacheUseCase.localDatabaseUseCase.localDatabaseRepository.deleteSimilarAssetsTableFromLocal()), DeleteGoldKeyStatsObserver())
                                }

                                "asset/gold/key-stats" -> {
                                    val observable =
                                        appCacheUseCase.localDatabaseUseCase.buildSingle(
                                            appCacheUseCase.localDatabaseUseCase.localDatabaseRepository.deleteGoldKeyStatsFromLocal()
                                        )
                                    appCacheUseCase.localDatabaseUseCase.execute(
                                        observable,
                                        DeleteGoldKeyStatsObserver()
                                    )
                                }
                                "fund/return-timeline" -> {
                                    appCacheUseCase.localDatabaseUseCase.execute(appCacheUseCase.localDatabaseUseCase.buildSingle(appCacheUseCase.localDatabaseUseCase.localDatabaseRepository.deleteReturnTimelineTableFromLocal()), DeleteGoldKeyStatsObserver())
                                }

                                "fund/risk-metrics" -> {
                                    appCacheUseCase.localDatabaseUseCase.execute(appCacheUseCase.localDatabaseUseCase.buildSingle(appCacheUseCase.localDatabaseUseCase.localDatabaseRepository.deleteRiskMetricsTableFromLocal()), DeleteGoldKeyStatsObserver())
                                }
                                "fund/graph/time-frame" -> {
                                    appCacheUseCase.localDatabaseUseCase.execute(appCacheUseCase.localDatabaseUseCase.buildSingle(appCacheUseCase.localDatabaseUseCase.localDatabaseRepository.deleteTimeFrameTableFromLocal()), DeleteGoldKeyStatsObserver())
                                }
                                "asset/gold/position" -> {
                                    // no local data is cleared for this key
                                }
                                "fund/graph/nav-time-interval" -> {
                                    appCacheUseCase.localDatabaseUseCase.execute(appCacheUseCase.localDatabaseUseCase.buildSingle(appCacheUseCase.localDatabaseUseCase.localDatabaseRepository.deleteNavTimeIntervalTableFromLocal()), DeleteGoldKeyStatsObserver())
                                }
                                "fund/graph/aum-time-interval" -> {
                                    appCacheUseCase.localDatabaseUseCase.execute(appCacheUseCase.localDatabaseUseCase.buildSingle(appCacheUseCase.localDatabaseUseCase.localDatabaseRepository.deleteAumTimeIntervalTableFromLocal()), DeleteGoldKeyStatsObserver())
                                }
                            }
                        }
                    }
                }
                if (getAppCacheDataResponse.isRetrofitCacheDelete) {
                    CacheUtils.clearCache(MainApplication.instance)
                }
                // This is saved after every enabled step above has been started, whichever flags
                // were set, so later calls compare against this time; a null time is stored as 0.
                getAppCacheDataResponse.updatedTimeInLong.apply {
                    preferenceHelper.appPreference.getPreferences().edit().putLong(
                        preferenceHelper.appPreference.appCacheLastUpdatedTimeKey,
                        this ?: CacheConsts.defaultValue.toLong()
                    ).apply()
                }
            }
        }
    }
}
