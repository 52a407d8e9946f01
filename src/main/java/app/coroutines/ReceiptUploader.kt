/*
 * Uploads a receipt file to the receipts bucket under the "files/" prefix and suspends until the
 * Uploader's callback resumes the coroutine through ContinuationCallback, which yields the
 * nullable String result.
 */
package app.coroutines

import app.di10.AppResources
import app.di20.Uploader
import java.io.File
import java.util.UUID
import kotlinx.coroutines.suspendCancellableCoroutine
import orders.StringResources
import pridevex.ReceiptStringIds

internal class ReceiptUploader(private val storage: Uploader) {
    private val bucketName = AppResources.getString(ReceiptStringIds.amazon_bucket_name_receipts)

    suspend fun uploadReceipt(file: File, orderNumber: String): String? = suspendCancellableCoroutine { continuation ->
        val fileName = "${AppResources.getFormattedString(StringResources.order_download_name, orderNumber)}_${UUID.randomUUID()}"
        storage.upload(file, fileName, bucketName, "files/", ContinuationCallback(continuation))
    }
}
