/*
 * Fills the current Parse installation with the store user, store-specific push channels and
 * device details, then saves it synchronously. InstallationManager.SendInstallationReference
 * builds it and runs it on the io scheduler; it reads the base channel list from that manager.
 * When there is no current installation, nothing is written.
 */
package app.parse

import android.os.Build
import android.os.Environment
import com.parse.ParseUser
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import app.transition2.DeviceUtils
import app.account2.StoreStateHolder

internal class InstallationUpdateAction(
    private val repository: InstallationManager,
    private val user: ParseUser?,
) : () -> Unit {
    override fun invoke() {
        repository.installationStore.currentInstallation()?.let { installation ->
            val storeId = StoreStateHolder.storeIdHolder.storeIdString
            installation.put("user", user)
            installation.put("username", storeId)

            // Existing channels are kept only if every known channel among them matches the current store
            val channels = InstallationManager.getChannels(installation)
            // Example with base channels store and NewOrder and store id 42: store42 is known and
            // contains 42, so it is valid. NewArticle plus the locale matches no base name, so it
            // is valid too. A store7 entry is known but lacks 42, which makes the whole result
            // false. An empty list also gives false.
            val newValues =
                if (channels.isEmpty()) {
                    false
                } else {
                    channels.map { value ->
                        val isKnown = repository.channels.map { known ->
                            value.contains(known)
                        }.reduce { current, next ->
                            current or next
                        }
                        !(isKnown && !value.contains(storeId))
                    }.reduce { overallResult, valid ->
                        overallResult.and(valid)
                    }
                }

            // Kept channels only lose duplicates. Otherwise the list is rebuilt, for example as
            // store42 and NewOrder42, which drops any article channel.
            val newChannels = if (newValues) channels.distinct() else repository.channels.map { "$it$storeId" }

            installation.put("channels", newChannels)

            val oem = Build.MANUFACTURER
            val model = Build.MODEL
            val deviceModel =  "$oem $model"
            installation.put("deviceModel", deviceModel)

            installation.put("osVersion", Build.VERSION.SDK_INT.toString())
            // isJailbroken reads the file system and may start a process, so it blocks the calling
            // thread.
            installation.put("jailbreak", isJailbroken())

            // blockSize is widened to Long before multiplying, so large volumes do not overflow
            // Int. Dividing by 1024*1024 gives whole mebibytes; for example, 1,000,000 blocks of
            // 4096 bytes give 3906. Mounted external storage is measured, otherwise the data
            // directory, and a null StatFs yields an empty string.
            val downloadMemory =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    DeviceUtils.createStatFs(Environment.getExternalStorageDirectory())?.run {
                        (blockCount * blockSize.toLong() / (1024 * 1024)).toString()
                    }
                } else {
                    DeviceUtils.createStatFs(Environment.getDataDirectory())?.run {
                        (blockCount * blockSize.toLong() / (1024 * 1024)).toString()
                    }
                } ?: ""

            installation.put("memoryCapacity", downloadMemory)

            // Same choice of volume and arithmetic as the capacity above, but it counts only
            // available blocks.
            val availableMemory =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    DeviceUtils.createStatFs(Environment.getExternalStorageDirectory())?.run {
                        (availableBlocks * blockSize.toLong() / (1024 * 1024)).toString()
                    }
                } else {
                    DeviceUtils.createStatFs(Environment.getDataDirectory())?.run {
                        (availableBlocks * blockSize.toLong() / (1024 * 1024)).toString()
                    }
                } ?: ""

            installation.put("memoryFree", availableMemory)

            installation.put("androidPushVersion", 3)

            installation.put("appVersionName", "9.4.1")

            // Synchronous save; SendInstallationReference schedules this action on Schedulers.io.
            installation.save()
        }
    }

    /**
     * Returns true at the first positive check: test-keys in the build tags, then an su file at
     * any listed path, then output from which su. Each later check runs only while the earlier
     * ones found nothing.
     */
    private fun isJailbroken(): Boolean {
        var isJailbroken: Boolean
        val buildTags = Build.TAGS
        isJailbroken = buildTags != null && buildTags.contains("test-keys")

        if (!isJailbroken) {
            val su = "su"
            val locations = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/$su",
                "/system/bin/$su",
                "/system/xbin/$su",
                "/data/local/xbin/$su",
                "/data/local/bin/$su",
                "/system/sd/xbin/$su",
                "/system/bin/failsafe/$su",
                "/data/local/$su",
                "/su/bin/$su")
            isJailbroken = locations.any { path -> File(path).exists() }
        }

        if (!isJailbroken) {
            var process: Process? = null
            isJailbroken = try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                // Any output line means which found an su binary; no output reads as null and
                // gives false.
                val searchResult = BufferedReader(InputStreamReader(process!!.inputStream)).readLine() != null
                process!!.destroy()
                searchResult
            } catch (e: Throwable) {
                process?.destroy()
                false
            }
        }
        return isJailbroken
    }
}
