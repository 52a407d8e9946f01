/*
 * Turns local URIs into Files. Remote URIs give null, a file URI uses its path, and a scheme-less
 * URI whose path passes H('/') and has a segment is used as written.
 */
package app.files

import android.net.Uri
import app.image.request.ImageRequest
import app.image.util.BitmapConfigs
import java.io.File

class FileUriMapper : UriMapper<Uri, File> {
    override fun map(uri: Uri, request: ImageRequest): File? {
        return if (BitmapConfigs.isRemote(uri))
            null
        else if (uri.scheme.let { it == null || it == "file" } &&
            (uri.path ?: "").H('/') &&
            uri.pathSegments.firstOrNull() != null
        ) {
            if (uri.scheme == "file")
                uri.path?.let(::File)
            else
                File("$uri")
        }
        else
            null
    }
}
