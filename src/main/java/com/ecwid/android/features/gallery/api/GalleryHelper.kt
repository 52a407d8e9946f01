/*
 * Lets a fragment get an image from the camera, the gallery or caller-supplied extra sources, and
 * turns the chosen content into a file in the app cache. showMediaSourceOptions shows a bottom
 * sheet through chooser. Taking a photo asks for camera permission, creates a temp file, stores
 * its Uri in preferences and launches TakePicture. Choosing from the gallery launches a
 * GET_CONTENT intent. Results go to CameraCaptureListener and GalleryPickListener, which both
 * receive this helper. loadImage copies a content Uri into the cache, passes GIFs through under a
 * size cap and sends other images through Glide to be resized, then reports through onFileReady or
 * onError, which must be assigned before any load.
 */
package com.ecwid.android.features.gallery.api

import app.account.PreferencesProvider
import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.net.toUri
import app.files.tryConvertToUri
import app.api.AnalyticsTracker
import com.bumptech.glide.Glide
import com.ecwid.android.ui.helper.chooseitem.ChooseItemFromBottomSheet
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.utils.NonFatalExceptionsManager
import app.gallery.CameraCaptureListener
import app.gallery.DialogDestroyObserver
import app.gallery.GalleryImageType
import app.gallery.GalleryPickListener
import imageloading.GlideRequestListener
import app.image2.ImageResizer
import app.image2.LoadErrorHandler
import app.image2.MediaSourceSheetFactory
import kotlinx.parcelize.Parcelize
import app.launcher.LifecycleBoundLauncherDelegate
import app.analytics6.Logger2
import app.analytics6.LoggerFactory
import app.core2.PermissionRequester
import app.core2.getValue
import prefs.LastCameraUriStore
import resources.StringResources
import app.image3.ImageResizer as ImageScaler
import app.image3.MaxSideDownscaler
import app.image3.MinSideUpscaler
import streams.StreamUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.Locale

/**
 * The permission request, both activity-result launchers and the lifecycle observer are all set up
 * while the constructor runs, so the helper must be built while the fragment can still register
 * them; create is the usual way to build it.
 */
class GalleryHelper(
    private val fragment: BaseViewBindingFragmentTemplate<*>,
    private val allowMultiple: Boolean,
    private val chooser: AnalyticsTracker,
    preferences: SharedPreferences,
    private val imageLoader: ImageResizer,
    private val logger: Logger2,
) {

    /**
     * Called when the file has been successfully processed (loaded, resized, etc.),
     * and is ready to be used
     */
    lateinit var onFileReady: (File, imageSource: String) -> Unit

    /**
     * Called when an error happens during the image processing
     * @see LoadError list of possible errors
     */
    lateinit var onError: (LoadError) -> Unit

    /**
     * Supplies the random part of the cache file names built in loadImage.
     */
    private val random = SecureRandom()

    /**
     * Possible errors that may occur in the process of receiving an image from gallery, camera, etc.
     */
    enum class LoadError {
        // FILE_TOO_LARGE is raised only for a GIF over MAX_GIF_FILE_SIZE_IN_BYTES; UNKNOWN_ERROR
        // covers a failed copy in loadImage and a failed Glide load.
        FILE_TOO_LARGE, UNKNOWN_ERROR
    }

    /**
     * A sealed class representing possible sources of media
     */
    sealed class MediaSourceOption(@StringRes val titleRes: Int) :
        ChooseItemFromBottomSheet.ChoosableItem.FromRes {

        /**
         * An option used to take a photo with a camera
         */
        @Parcelize
        data object TakePhoto : MediaSourceOption(StringResources.menu_action_gallery_new), Parcelable

        /**
         * An option used to pick a photo from the gallery
         */
        @Parcelize
        data object ChoosePhotoFromGallery :
            MediaSourceOption(StringResources.menu_action_gallery_choose_photos), Parcelable

        /**
         * A placeholder for any additional option for choosing media.
         */
        abstract class AdditionalOption(@StringRes titleRes: Int) : MediaSourceOption(titleRes)

        /**
         * Final so every option, including each AdditionalOption, shows its constructor titleRes
         * in the bottom sheet.
         */
        @get:StringRes
        final override val textResId: Int
            get() = this.titleRes
    }

    /**
     * Factory for GalleryHelper
     */
    companion object Factory {
        /**
         * Maximum byte size of a gif image
         */
        private const val MAX_GIF_FILE_SIZE_IN_BYTES = 20 * 1024 * 1024L

        /**
         * Creates a GalleryHelper for given fragment
         * @param context a context that should be associated with the helper
         * @param fragment a Fragment that uses GalleryHelper
         */
        fun create(
            context: Context,
            fragment: BaseViewBindingFragmentTemplate<*>,
            allowMultiple: Boolean = false,
        ): GalleryHelper {
            // The subject is the constant PRODUCT_IMAGE, so this always picks MaxSideDownscaler.
            val scaler = when (GalleryImageType.PRODUCT_IMAGE) {
                GalleryImageType.COVER_IMAGE -> MinSideUpscaler()
                GalleryImageType.PRODUCT_IMAGE -> MaxSideDownscaler()
            }
            // Uses the default preferences file, which also backs lastCameraResultUri.
            return GalleryHelper(
                fragment = fragment,
                allowMultiple = allowMultiple,
                chooser = AnalyticsTracker,
                preferences = PreferencesProvider.getPreferences(
                    PreferencesProvider.PreferenceFile.DEFAULT
                ),
                imageLoader = ImageResizer(context, scaler),
                logger = LoggerFactory.getLogger(GalleryHelper::class.java.simpleName)
            )
        }
    }

    /**
     * When permission is granted it calls openCamera, so the TakePhoto option only ever reaches
     * the camera through this request.
     */
    private val cameraPermissionRequest = PermissionRequester(
        fragment = fragment,
        request = PermissionRequester.PermissionRequest.SinglePermissionRequest(
            Manifest.permission.CAMERA,
        ),
        options = PermissionRequester.ActionOnPermission(
            permissionText = StringResources.alert_permission_needed_camera_photos,
            onGranted = ::openCamera,
        )
    )

    /**
     * Uri of the last photo requested from the camera, stored in preferences
     */
    var lastCameraResultUri: Uri? by LastCameraUriStore(
        preferences = preferences,
        key = "last_camera_uri"
    )

    // region Lifecycle

    internal val takePhotoLauncher by LifecycleBoundLauncherDelegate<Uri, Boolean>(
        fragment,
        ActivityResultContracts.TakePicture(),
        CameraCaptureListener(this@GalleryHelper)
    )

    /**
     * The launcher can be null, so a gallery pick silently launches nothing when it is
     * unavailable.
     */
    private val choosePhotoLauncher by LifecycleBoundLauncherDelegate<Intent, ActivityResult>(
        fragment,
        ActivityResultContracts.StartActivityForResult(),
        GalleryPickListener(this@GalleryHelper)
    )

    /**
     * Runs after the property initializers above, in declaration order, so the launchers and the
     * permission request already exist when the observer is added.
     */
    init {
        fragment.lifecycle.addObserver(DialogDestroyObserver())
    }

    // endregion

    /**
     * Creates a temp file in the cache dir where a photo taken with the camera should be saved
     * @return a new file where a photo should be saved. Returns null on failure
     */
    fun createPhotoFile(): File? {
        // createTempFile already creates the file, so createNewFile returns false here and has no
        // further effect. Any failure, such as an IOException or requireContext throwing on a
        // detached fragment, is recorded as non-fatal and turned into null.
        return kotlin.runCatching {
            val context = fragment.requireContext().applicationContext
            File.createTempFile(
                "photo",
                ".jpg",
                context.cacheDir
            ).also { it.createNewFile() }
        }.getOrElse {
            // Callers treat null as "no file"; openCamera then launches nothing.
            NonFatalExceptionsManager.recordNonFatal(it)
            null
        }
    }

    /**
     * Falls back to image/jpeg whenever no type can be resolved.
     */
    fun getMimeType(uri: Uri): String {
        val defaultType = "image/jpeg"
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            fragment.requireContext().contentResolver.getType(uri) ?: defaultType
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
                ?: defaultType
        }
    }

    fun loadImage(uri: Uri) {
        // For example "image/png" gives "png" and "image/jpeg" gives "jpeg"; this extension later
        // decides the GIF branch.
        val extension = getMimeType(uri).removePrefix("image/")
        // Timestamp plus a random int, which may be negative, makes a name such as
        // "1234567890-42.png", unlikely to clash with earlier copies.
        val fileName = "${System.currentTimeMillis()}${random.nextInt()}.$extension"
        val filePath = fragment.requireContext().applicationContext.cacheDir.absolutePath +
                File.separator +
                fileName
        val file = File(filePath)
        // The cache directory itself may be missing, so it is created before FileOutputStream
        // opens the file.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
        }
        // Copies the picked content into the cache file so the rest of the pipeline works on a
        // plain file path.
        val path = kotlin.runCatching {
            fragment.requireContext().applicationContext.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output ->
                    StreamUtils.copy(input, output)
                }
            }
            file.path
        }.getOrElse {
            // Only IOException, FileNotFoundException included, becomes null and then
            // UNKNOWN_ERROR; any other exception, such as a SecurityException, propagates to the
            // caller.
            when (it) {
                is IOException -> {
                    NonFatalExceptionsManager.recordNonFatal(it)
                    null
                }
                else -> {
                    throw it
                }
            }
        }

        when {
            path == null -> {
                logger.log("GalleryHelper: trying to load file that couldn't be found")
                onError(LoadError.UNKNOWN_ERROR)
            }
            // path has no scheme, so getMimeType takes the extension branch and relies on the
            // extension chosen above, not on the file contents.
            getMimeType(path.toUri()) == "image/gif" -> {
                val imageFile = File(path)
                // GIFs skip resizing and are handed over as copied. The cap is 20 × 1024 × 1024 =
                // 20,971,520 bytes, so a 21 MiB GIF gives FILE_TOO_LARGE.
                if (imageFile.length() <= MAX_GIF_FILE_SIZE_IN_BYTES) {
                    onFileReady(imageFile, "gallery")
                } else {
                    logger.log("GalleryHelper: trying to load file that exceeds size limit")
                    onError(LoadError.FILE_TOO_LARGE)
                }
            }
            else -> {
                // Every other type is decoded and resized, so onFileReady may receive a different
                // file than the copy at path.
                loadImageWithGlide(
                    path = path,
                    source = "gallery",
                )
            }
        }
    }

    /**
     * First reads only the image bounds, then lets Glide decode the full bitmap and hands it to
     * imageLoader.BitmapTarget with the target size from imageLoader.config.
     */
    private fun loadImageWithGlide(
        path: String,
        source: String,
    ) {
        val successListener = { file: File ->
            onFileReady(file, source)
        }
        val errorListener = {
            onError(LoadError.UNKNOWN_ERROR)
        }
        // inJustDecodeBounds fills outWidth, outHeight and outMimeType without allocating pixel
        // memory, so even a large image is cheap to measure.
        val imageDecodeOpts = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, imageDecodeOpts)
        val mime = imageDecodeOpts.outMimeType.orEmpty()
        val originalSize = ImageScaler.ImageSize(
            imageDecodeOpts.outWidth,
            imageDecodeOpts.outHeight,
        )
        // The scaler passed to ImageResizer in create decides this size from the original
        // dimensions.
        val targetSize = imageLoader.config.resize(originalSize)
        // Glide is bound to the context held by imageLoader, the one given to create, not to the
        // fragment.
        val glide = Glide.with(imageLoader.context)
        glide
            .asBitmap()
            .load("file://$path")
            .listener(
                GlideRequestListener(
                    onLoadFailed = LoadErrorHandler(originalSize, targetSize, imageLoader, errorListener)
                )
            )
            .into(
                imageLoader.BitmapTarget(path, mime, targetSize, successListener)
            )
    }

    fun showMediaSourceOptions(
        additionalOptions: List<MediaSourceOption.AdditionalOption>,
        onAdditionalOptionSelected: (MediaSourceOption.AdditionalOption) -> Unit,
    ) {
        // The sheet always lists camera first, gallery second, then the extra options in the
        // caller's order.
        val allOptions = listOf(
            MediaSourceOption.TakePhoto,
            MediaSourceOption.ChoosePhotoFromGallery,
        ) + additionalOptions

        val factory = MediaSourceSheetFactory(
            allOptions,
            { option ->
                when (option) {
                    MediaSourceOption.TakePhoto -> {
                        // The camera opens only after permission is granted, through the onGranted
                        // callback set on cameraPermissionRequest.
                        cameraPermissionRequest.requestPermissions()
                    }

                    MediaSourceOption.ChoosePhotoFromGallery -> {
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            type = "image/*"
                            // EXTRA_ALLOW_MULTIPLE is added only when requested; otherwise the
                            // picker falls back to its single-item default.
                            if (allowMultiple) {
                                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            }
                        }.let { choosePhotoLauncher?.launch(it) }

                    }

                    is MediaSourceOption.AdditionalOption -> onAdditionalOptionSelected(option)
                }
            }
        )

        // show is resolved with chooser as its receiver.
        with(chooser) {
            show(factory)
        }
    }

    /**
     * Does nothing if the temp file cannot be created or converted to a Uri.
     */
    private fun openCamera() {
        createPhotoFile()?.tryConvertToUri()?.let {
            // TakePicture reports only a Boolean, so the target Uri is saved in preferences before
            // launching; this keeps where the photo went available after the result returns.
            lastCameraResultUri = it
            takePhotoLauncher?.launch(it)
        }
    }
}
