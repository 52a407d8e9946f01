/*
 * Downloads each url into a new document in a storage-access-framework tree and returns the
 * created documents' Uris in url order. Network and content-resolver I/O run on the calling
 * thread, so it must be invoked off the main thread.
 */
package app.files.download

import android.net.Uri
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageCopier(
    private val downloader: CachedFileLoader,
    private val urls: ArrayList<String>,
    private val treeUri: Uri,
) : () -> ArrayList<Uri> {

    override fun invoke(): ArrayList<Uri> {
        val result = ArrayList<Uri>()

        for (url in urls) {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            // Names are the current time to the millisecond plus the url's file extension.
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss.SSS", Locale.getDefault())
            val fileName = "${dateFormat.format(Date())}.$extension"

            val context = downloader.run { application }
            val contentResolver = context.contentResolver

            // New documents are placed directly under the tree's root document.
            val documentUri = DocumentsContract.buildDocumentUriUsingTree(
                treeUri, DocumentsContract.getTreeDocumentId(treeUri)
            )

            val newFileUri = DocumentsContract.createDocument(contentResolver, documentUri, "image/*", fileName)
            // A url whose document could not be created is skipped, while the Uri is still added
            // if openOutputStream returns null and nothing is written.
            newFileUri?.let {
                context.contentResolver.openOutputStream(it)?.use { output ->
                    CachedFileLoader.openStream(url).use { input ->
                        input.copyTo(output)
                    }
                }
                result.add(newFileUri)
            }
        }

        return result
    }
}
