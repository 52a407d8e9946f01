package com.ecwid.android.core.signup

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.profile3.AccountSettingsManager

/**
 * Loads the settings of the account that the user signed up or in with, once the main screen is open.
 */
class SignUpWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        AccountSettingsManager.reload()
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "sign_up"

        /** One run at a time: [replace] drops a run still waiting, else a waiting run is kept. */
        @JvmStatic
        fun schedule(replace: Boolean) {
            WorkManager.getInstance().enqueueUniqueWork(
                WORK_NAME,
                if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(SignUpWorker::class.java).build(),
            )
        }
    }
}
