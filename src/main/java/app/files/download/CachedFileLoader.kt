/*
 * Returns a local Uri for a FileItem, served from the app cache directory if a file of that name
 * is there and downloaded into it otherwise. Cache misses are streamed on the io scheduler and
 * reported on the main thread. A failed download goes through FileCleanupHandler, so no partial
 * file is left to pass as a hit. openStream is shared with ImageCopier.
 */
package app.files.download

import android.net.Uri
import app.di10.RepositoryGroup
import com.ecwid.android.intercommunication.AbstractApplication
import app.files.FileUriConverter.toUri as uriFromFile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import files.FileItem

class CachedFileLoader {

    val application: AbstractApplication = RepositoryGroup.REPOSITORY.getApplication()

    fun loadCached(item: FileItem, onDownloadStart: () -> Unit, onSuccess: (Uri) -> Unit, onError: (Throwable) -> Unit) {
        val cacheDir = application.cacheDir
        val cacheFile = File(cacheDir, item.fileName)
        // Canonical paths resolve "..", so a name like "../shared_prefs/x.xml" lands outside the
        // cache directory and is rejected before anything is read or written.
        if (!cacheFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            onError(IllegalArgumentException("Invalid file name: ${item.fileName}"))
            return
        }
        // A hit is answered at once on the caller's thread, and onDownloadStart is not called.
        if (cacheFile.exists()) {
            onSuccess(uriFromFile(cacheFile))
        } else {
            onDownloadStart()

            val cleanup = FileCleanupHandler(cacheFile, onError)
            Single.fromCallable {
                // The output file is created before the connection opens, so it already exists if
                // openStream fails; the cleanup handler deletes it in that case.
                FileOutputStream(cacheFile).use { output ->
                    openStream(item.url).use { input ->
                        input.copyTo(output)
                    }
                }
                uriFromFile(cacheFile)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { cleanup(it) })
        }
    }

    private class FileCleanupHandler(
        private val file: File,
        private val onError: (Throwable) -> Unit,
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            file.delete()
            onError(e)
        }
    }

    companion object {

        fun openStream(url: String): InputStream {
            var conn = URL(url).openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = true
            conn.connect()
            // a redirect the connection did not follow itself is followed once by hand
            when (conn.responseCode) {
                HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP -> {
                    val location = conn.getHeaderField("Location")
                    conn.disconnect()
                    conn = URL(location).openConnection() as HttpURLConnection
                }
            }
            return conn.inputStream
        }

    }
}
