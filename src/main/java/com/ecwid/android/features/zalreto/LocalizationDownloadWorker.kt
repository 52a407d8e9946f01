/*
 * Runs as a WorkManager coroutine job that refreshes remote localizations only when a store is
 * known. doWork reads the store id from the last sync and returns success without updating when
 * that id is 0. Otherwise it runs the update. Both dependencies are resolved lazily through Koin
 * on first use.
 */
package com.ecwid.android.features.zalreto

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import injection.KoinInjection
import app.di.definitions.RemoteLocalizationModel
import logging.LoggerFactory
import app.auth3.SyncController

internal class LocalizationDownloadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val storeApi: SyncController by KoinInjection.injectLazy(SyncController::class.java)
    private val localizationUpdater: RemoteLocalizationModel by KoinInjection.injectLazy(RemoteLocalizationModel::class.java)
    private val logger = LoggerFactory.create("LocalizationWorker")

    override suspend fun doWork(): Result {
        logger.info("work started")

        val storeId = storeApi.getLastSync().awaitStoreId()

        if (storeId == 0L) {
            logger.info("no store found, quitting with success")
            return Result.success()
        }

        // Exceptions from the update are not caught here, so they propagate out of doWork.
        localizationUpdater.updateLocalizations()
        logger.info("localizations updated")

        return Result.success()
    }
}
