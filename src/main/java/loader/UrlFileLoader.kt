package loader

import android.os.Handler
import android.os.Looper
import app.di10.RepositoryGroup
import app.files.download.CachedFileLoader
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Downloads a URL into a file of the app's cache, on a background thread, and calls back on the main thread.
 */
class UrlFileLoader : FileLoader {

    private val mainThread = Handler(Looper.getMainLooper())

    fun load(url: String, callback: FileLoader.Callback<File>) {
        executor.execute {
            val file = try {
                // The cache directory's own files are what CachedFileProvider gives other apps (by name).
                val dir = RepositoryGroup.REPOSITORY.application.cacheDir
                File.createTempFile("share", "." + extensionOf(url), dir).also { file ->
                    CachedFileLoader.openStream(url).use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                }
            } catch (e: IOException) {
                null
            }
            mainThread.post { if (file != null) callback.onLoad(file) else callback.onError() }
        }
    }

    private fun extensionOf(url: String): String =
        url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "jpg").ifBlank { "jpg" }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
