/*
 * Runs in the background through WorkManager to free space in the app cache directory and report
 * how many bytes were freed. enqueue builds a one-time request that carries an onlyObsolete flag
 * and can be delayed by 20 seconds. doWork reads that flag, clears the top level of the cache
 * directory with the matching DeletionMode, then wipes one child folder of the cache completely.
 * clearDirectory filters only the direct children of a folder, deletes the matches and adds up the
 * sizes of those whose deletion succeeded.
 */
package com.ecwid.android.utils.files

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ecwid.android.EcwidApplication
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.io.deleteRecursively
import logging.LoggerFactory
import reporting.ReporterFactory

internal class ClearCacheWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val reporter = ReporterFactory.create(this)
    private val logger = LoggerFactory.getLogger("ClearCacheUtils")

    override fun doWork(): Result {
        // If the flag is missing, the default of true means only plain files older than one day
        // are removed.
        val onlyObsolete = inputData.getBoolean("onlyObsolete", true)
        val mode = if (onlyObsolete) DeletionMode.ONLY_OBSOLETE_FILES else DeletionMode.ONLY_FILES
        val cacheDir = EcwidApplication.instance.cacheDir
        // Both non-EVERYTHING modes reject directories, so this first pass never touches
        // subfolders of the cache.
        val clearedSize = clearDirectory(EcwidApplication.instance.cacheDir, mode).let {
            // The first non-blank segment of the cache path is also cleared completely inside the cache dir
            val subdirName = cacheDir
                .absolutePath
                .split(File.separator)
                .firstOrNull { it.isNotBlank() }
            // For a cache path such as /a/b/cache, subdirName is "a" and cacheDir/a is cleared; if
            // that folder does not exist, listFiles returns null and the pass adds 0.
            if (subdirName != null) {
                it + clearDirectory(File(cacheDir, subdirName), DeletionMode.EVERYTHING)
            } else {
                it
            }
        }

        reporter.report("cache cleaned, freed $clearedSize bytes", null)
        return Result.success()
    }

    /**
     * A child directory that passes the filter is measured by summing every regular file beneath
     * it. Its size is counted only when deletion reports success, so a partly failed recursive
     * delete adds nothing.
     */
    private fun clearDirectory(directory: File, deletionMode: DeletionMode): Long {
        val oldTimestamp = System.currentTimeMillis()
        var clearedSize = 0L
        directory.listFiles()
            ?.filter { file -> deletionMode.strategy(file) }
            ?.forEach { file ->
                val fileSize = if (file.isDirectory) {
                    file.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
                } else {
                    file.length()
                }
                val wasDeleted = if (file.isDirectory) file.deleteRecursively() else file.delete()
                if (wasDeleted) clearedSize += fileSize
            }
        val tookMillis = System.currentTimeMillis() - oldTimestamp
        logger.info(
            "Files in {} cleared using {} strategy. Freed {} kilobytes in {} ms",
            directory.absolutePath,
            deletionMode.name,
            clearedSize / 1024,
            tookMillis
        )
        return clearedSize
    }

    companion object {

        /**
         * This is the age threshold for ONLY_OBSOLETE_FILES; the enum constants read it when they
         * run.
         */
        private val oneDayMillis = TimeUnit.DAYS.toMillis(1)

        fun enqueue(onlyObsolete: Boolean, withDelay: Boolean) {
            val req = OneTimeWorkRequest.Builder(ClearCacheWorker::class.java)
            if (withDelay) {
                req.setInitialDelay(20, TimeUnit.SECONDS)
            }
            req.setInputData(workDataOf("onlyObsolete" to onlyObsolete))
            WorkManager.getInstance().enqueue(listOf(req.build()))
        }
    }

    /**
     * Each constant holds a predicate that clearDirectory applies to every direct child.
     */
    enum class DeletionMode(val strategy: (File) -> Boolean) {
        ONLY_FILES({ file: File -> !file.isDirectory }),
        /**
         * Age is measured from lastModified, so a file last changed 25 hours ago is deleted and
         * one changed 23 hours ago is kept.
         */
        ONLY_OBSOLETE_FILES({ file: File ->
            !file.isDirectory && (System.currentTimeMillis() - file.lastModified()) >= oneDayMillis
        }),
        /**
         * Accepts directories as well, which are then deleted recursively.
         */
        EVERYTHING({ true })
    }
}
