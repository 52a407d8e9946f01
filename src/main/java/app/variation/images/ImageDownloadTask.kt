package app.variation.images

import app.combinations.VariationDetails
import app.progress.emitter.FileUploader
import app.uploadimages.AddCombinationImageAction
import app.uploadimages.DeleteCombinationImageAction
import app.variations.VariationsFetchRequest
import app.realm2.LegacyRealm
import java.io.File
import imageuploads.ProductImageRegistry
import app.core2.CallExecutor
import app.coroutines2.ImportProgressListener

/**
 * A task for uploading an image associated with a product variation.
 *
 * This class registers the upload, passes its id to the callback, sends the image file
 * to the server, cleans up the cached copy and then reloads the variation details.
 */
class ImageDownloadTask(
    private val variationRepository: VariationImageRepository,
    private val productId: Long,
    private val variationId: Long,
    private val file: File,
    private val callback: ImportProgressListener
) : () -> VariationDetails {

    /**
     * The order matters: register, notify, upload, clean the cache, mark uploaded, delete the
     * record, then reload.
     */
    override operator fun invoke(): VariationDetails {
        // The upload id returned here keys the cached file, the registry entry and the record
        // deleted later.
        val hash = variationRepository.imageStore.nextUploadId(AddCombinationImageAction(
            variationRepository.imageStore,
            file,
            productId,
            variationId,
        ))
        // The callback gets the id before the upload starts.
        callback(hash)
        // The finally block removes the cached copy even when caching or the request throws. On
        // failure the id is not marked and the record is kept.
        try {
            val files = FileUploader.cache(file, hash)
            val request =
                VariationsFetchRequest(variationRepository.eventBus, productId, variationId, files)
            CallExecutor.execute(request)
        } finally {
            variationRepository.imageStore.removeFromCache(hash)
        }
        // Reached only after the request has succeeded.
        ProductImageRegistry.release(hash)
        LegacyRealm.writeUserRealm(
            DeleteCombinationImageAction(
                variationRepository.imageStore,
                hash
            )
        )

        // Reloads so the returned details reflect the finished upload.
        val variation = variationRepository.loadVariationImage(productId, variationId)
        return variation
    }
}
